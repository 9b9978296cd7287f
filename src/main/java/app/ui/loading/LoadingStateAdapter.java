/*
 * Gives LoadingHelper its loading view from layout_loading. Each time the view is bound, its root
 * height is set to loadingHeight.
 */
package app.ui.loading;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldazo.shuzihuaxiaoyuan.R;
import com.dylanc.loadinghelper.LoadingHelper;

public class LoadingStateAdapter extends LoadingHelper.Adapter<LoadingHelper.ViewHolder> {

    /**
     * Takes a pixel height or a LayoutParams constant and defaults to MATCH_PARENT. It is applied
     * at the next bind, so setting it to 300 yields a 300-pixel-tall loading view.
     */
    public int loadingHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    @Override
    public void onBindViewHolder(LoadingHelper.ViewHolder holder) {
        // The root already has layout params because it was inflated against a parent. Setting
        // them back triggers a new layout with the changed height.
        ViewGroup.LayoutParams layoutParams = holder.getRootView().getLayoutParams();
        layoutParams.height = loadingHeight;
        holder.getRootView().setLayoutParams(layoutParams);
    }

    @Override
    public LoadingHelper.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoadingHelper.ViewHolder(inflater.inflate(R.layout.layout_loading, parent, false));
    }
}
