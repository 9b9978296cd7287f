/*
 * Binds one service to a grid cell, putting its name in the label and loading its icon set through
 * ImageLoader's placeholder loader into the icon view.
 */
package app.home.adapter2;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;

public class ServiceIconItemAdapter extends BaseQuickAdapter<FwListModel.DataBean, BaseViewHolder> {

    public ServiceIconItemAdapter() {
        super(R.layout.home_fw_list_item_content);
    }

    @Override
    public void convert(BaseViewHolder holder, FwListModel.DataBean item){
        holder.setText(R.id.item_name, item.getServiceName());
        // The context comes from the holder's own view, so none is needed at construction.
        ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), item.getIconSet(),holder.getView(R.id.item_icon));
    }
}
