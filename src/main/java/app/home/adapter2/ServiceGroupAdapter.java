/*
 * Renders service groups as titled cards, each holding a nested four-column grid of its services.
 * For a group with more than four services, the zkStatus string stored on the model decides
 * whether the grid shows the first four or all of them, so the choice survives row recycling.
 * Tapping the label flips that choice. Taps on any nested service go to the single listener held
 * by the outer adapter.
 */
package app.home.adapter2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;

import java.util.List;

public class ServiceGroupAdapter extends BaseQuickAdapter<FwListModel, BaseViewHolder> {
    /**
     * Receives every nested service tap through dispatchItemClick.
     */
    public OnItemClickListener itemClickListener;

    public ServiceGroupAdapter() {
        super(R.layout.fragment_fw_list_item);
    }

    private void dispatchItemClick(BaseQuickAdapter adapter,View view, int position ) {
        itemClickListener.onItemClick(adapter,view,position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, FwListModel item) {
        helper.setText(R.id.tv_name,item.getTitle());
        List<FwListModel.DataBean> list = item.getData();
        // For example, with five services and status "展开", the grid gets subList(0, 4), while a
        // group of four or fewer hides the label and shows all its services.
        if(item.getData().size()<=4){
            helper.setGone(R.id.tv_zk,true);
        }else{
            helper.setGone(R.id.tv_zk,false);
            // The label names the group's own state, since a recycled holder keeps the last text.
            helper.setText(R.id.tv_zk,item.getZkStatus());
            if (item.getZkStatus().equals("展开")) {
                list = item.getData().subList(0, 4);
            }
        }
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.fw_list);
        // A new layout manager and inner adapter are created on each bind, replacing whatever a
        // recycled row held.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));

        ServiceSubItemAdapter adapter = new ServiceSubItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        // position is an index into the inner grid's list, not the group's index.
        adapter.setOnItemClickListener((adapter1, v, position) -> {
            ServiceGroupAdapter.this.dispatchItemClick(adapter1, v, position);
        });
        AppCompatTextView textView = helper.itemView.findViewById(R.id.tv_zk);
        // Updates the inner list, the label and the model together, so a later rebind matches what
        // is on screen.
        textView.setOnClickListener(v -> {
            if (item.getZkStatus().equals("展开")) {
                // 展开
                adapter.setList(item.getData());
                textView.setText("收起");
                item.setZkStatus("收起");
            } else {
                adapter.setList(item.getData().subList(0, 4));
                textView.setText("展开");
                item.setZkStatus("展开");
            }
        });
    }
}
