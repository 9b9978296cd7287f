package app.fw.multiitem;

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
   * IS_TITLE items use the title layout and IS_CONTENT items the content layout. Items of any other type have
   * no layout registered here.
   */
  public FwMultiItemAdapter() {
    addItemType(FwModle.IS_TITLE,R.layout.home_fw_list_item_title);
    addItemType(FwModle.IS_CONTENT,R.layout.home_fw_list_item_content);
  }

  @Override
  public void convert(BaseViewHolder holder, FwModle.Fw item) {
    if (item.getItemType() == FwModle.IS_TITLE) {
      holder.setText(R.id.item_title, item.getService_name());
    } else {
      holder.setText(R.id.item_name, item.getName());
      ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), item.getIcon_set(), holder.getView(R.id.item_icon));
    }
  }
}
