/*
 * Supplies the concrete load-more footer for LoadMoreProvider by inflating one layout and
 * returning its four state views by fixed item ids. That layout must contain all four ids for the
 * base class's visibility switching to work.
 */
package app.fw.loadmore;

import app.quickadapter.base.ItemIds;
import app.quickadapter.base.LayoutIds;

import android.view.View;
import android.view.ViewGroup;

import app.fw.view.ItemViewKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class FwLoadMoreProvider extends LoadMoreProvider {

    @Override
    public View getCompleteView(BaseViewHolder holder) {
        return holder.getView(ItemIds.completeView);
    }

    @Override
    public View getEndView(BaseViewHolder holder) {
        return holder.getView(ItemIds.endView);
    }

    @Override
    public View getFailView(BaseViewHolder holder) {
        return holder.getView(ItemIds.failView);
    }

    @Override
    public View inflateView(ViewGroup parent) {
        // Inflated unattached, so the recycler adds the footer itself.
        return ItemViewKt.inflateItemView(parent, LayoutIds.loadMoreView);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(ItemIds.loadingView);
    }
}
