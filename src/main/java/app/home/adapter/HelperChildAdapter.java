/*
 * Binds each help entry of a nested child list to a row showing only its name; HelperParentAdapter
 * creates one of these per parent row.
 */
package app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.HelperModle;

/**
 * <pre>
 *     desc : 帮助信息
 * </pre>
 */

public class HelperChildAdapter extends BaseQuickAdapter<HelperModle.Helper, BaseViewHolder> {

    public HelperChildAdapter() {
        super(R.layout.helper_childen_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, HelperModle.Helper item) {
        helper.setText(R.id.tv_child_name,item.getName());
    }
}
