/*
 * Gives LoadingHelper its empty-state view by inflating layout_empty against the parent without
 * attaching it. Binding leaves that view unchanged each time it is shown.
 */
package app.ui.loading;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldazo.shuzihuaxiaoyuan.R;
import com.dylanc.loadinghelper.LoadingHelper;

public class EmptyStateAdapter extends LoadingHelper.Adapter<LoadingHelper.ViewHolder> {
    @Override
    public void onBindViewHolder(LoadingHelper.ViewHolder holder) {

    }


    @Override
    public LoadingHelper.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoadingHelper.ViewHolder(inflater.inflate(R.layout.layout_empty, parent, false));
    }
}
