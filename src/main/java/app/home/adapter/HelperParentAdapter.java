/*
 * Renders the first level of help topics, where each row contains its own RecyclerView of child
 * entries. Binding a row gives that inner list a new layout manager and a new child adapter, fills
 * it with the topic's entries and makes a tap show a toast with the tapped child's position.
 */
package app.home.adapter;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.HelperModle;

/**
 * <pre>
 *     desc : 帮助第一级列表视图适配器
 * </pre>
 */

public class HelperParentAdapter extends BaseQuickAdapter<HelperModle, BaseViewHolder> {

    public Context context;

    public HelperParentAdapter(Context context) {
        super(R.layout.helper_parent_list_item);
        this.context = context;
    }

    /**
     * The position is the child's index within its own sub-list, counted from 0, so the first
     * child shows as 第0条.
     */
    private void showPosition(BaseQuickAdapter adapter, View view, int position) {
        Toast.makeText(context, "第" + position + "条", Toast.LENGTH_LONG).show();
    }

    @Override
    public void convert(BaseViewHolder helper, HelperModle item) {
        //子列表
        RecyclerView rvChildList = helper.getView(R.id.child_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        //添加分隔线
        if (rvChildList.getItemDecorationCount() == 0) {
            rvChildList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        rvChildList.setLayoutManager(layoutManager);

        // Replacing the adapter on each bind means a recycled row shows only the current topic's
        // entries.
        HelperChildAdapter childAdapter = new HelperChildAdapter();

        rvChildList.setAdapter(childAdapter);
        childAdapter.setList(item.getData());
        childAdapter.setOnItemClickListener((a, v, p) -> showPosition(a, v, p));

    }
}
