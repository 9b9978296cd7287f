/*
 * Callback for a tap on a row, giving the adapter, view and position.
 */
package app.home.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
