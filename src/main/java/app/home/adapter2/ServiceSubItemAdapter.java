/*
 * ServiceGroupAdapter creates this cell adapter for each group's nested grid, showing a service
 * name and icon in each cell.
 */
package app.home.adapter2;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;

public class ServiceSubItemAdapter extends BaseQuickAdapter<FwListModel.DataBean, BaseViewHolder> {

    public ServiceSubItemAdapter() {
        super(R.layout.home_fw_list_item_content);
    }

    @Override
    public void convert(BaseViewHolder helper, FwListModel.DataBean item) {
        // Clicks are not handled here; the group adapter sets an item click listener on each
        // instance and forwards the taps.
        helper.setText(R.id.item_name, item.getServiceName());
        ImageLoader.loadPlaceholderImage(helper.itemView.getContext(), item.getIconSet(),helper.getView(R.id.item_icon));
    }
}
