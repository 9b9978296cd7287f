/*
 * Binds service list rows through BaseQuickAdapter, giving each row the service name and an icon
 * loaded from the item's icon set value.
 */
package app.adapter;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;

/**
 * 服务列表适配器
 */
public class ServiceListAdapter extends BaseQuickAdapter<FwListModel.DataBean, BaseViewHolder> {

    public ServiceListAdapter() {
        super(R.layout.fragment_fw_search_list_item);
    }


    @Override
    public void convert(BaseViewHolder holder, FwListModel.DataBean item) {

        holder.setText(R.id.item_name, item.getServiceName());
        // The image is loaded with the row's own context into the item_icon view of the same
        // holder.
        ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), item.getIconSet(),
                holder.getView(R.id.item_icon));
    }
}
