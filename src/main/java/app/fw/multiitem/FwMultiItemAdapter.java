package app.fw.multiitem;

import android.widget.ImageView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwModle;

/**
 * <pre>
 *     desc  : 多布局适配器
 * </pre>
 *
 */
public class FwMultiItemAdapter extends BaseMultiItemQuickAdapter<FwModle.Fw, BaseViewHolder> {

  /**
   * Item type 1 uses the title layout and type 2 the content layout. Items of any other type have
   * no layout registered here.
   */
  public FwMultiItemAdapter() {
    addItemType(1,R.layout.home_fw_list_item_title);
    addItemType(2,R.layout.home_fw_list_item_content);
  }

  @Override
  public void convert(BaseViewHolder holder, FwModle.Fw item) {
    if (item.getItemType() == FwModle.IS_TITLE) {
      holder.setText(R.id.item_title, item.getService_name());
    } else {
      holder.setText(R.id.item_name, item.getName());
      ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), item.getIcon_set(), (ImageView) holder.getView(R.id.item_icon));
    }
  }
}
