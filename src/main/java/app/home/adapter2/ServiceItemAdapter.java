/*
 * Fills a service cell from a FwListModel.DataBean, putting the service name in item_name and the
 * icon set image in item_icon.
 */
package app.home.adapter2;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;

public class ServiceItemAdapter extends BaseQuickAdapter<FwListModel.DataBean, BaseViewHolder> {

    public ServiceItemAdapter() {
        super(R.layout.home_fw_list_item_content);
    }

    @Override
    public void convert(BaseViewHolder holder, FwListModel.DataBean item){
        holder.setText(R.id.item_name, item.getServiceName());
        // The image call takes its context from the row's view rather than from a field.
        ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), item.getIconSet(),holder.getView(R.id.item_icon));
    }
}
