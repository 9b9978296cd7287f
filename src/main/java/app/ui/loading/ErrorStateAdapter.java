/*
 * Gives LoadingHelper its error view, inflated from layout_error, and connects the view's reload
 * button to the reload listener held by the view holder.
 */
package app.ui.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldazo.shuzihuaxiaoyuan.R;
import com.dylanc.loadinghelper.LoadingHelper;

public class ErrorStateAdapter extends LoadingHelper.Adapter<ErrorStateAdapter.ErrorViewHolder> {
    @Override
    public ErrorViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ErrorViewHolder(inflater.inflate(R.layout.layout_error, parent, false));
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder holder) {
        // The listener is fetched at click time, not at bind time, so a listener set after binding
        // is still used, and a click with none set does nothing.
        holder.reloadButton.setOnClickListener(v -> {
            if (holder.getOnReloadListener() != null) {
                holder.getOnReloadListener().onReload();
            }
        });
    }


    public static class ErrorViewHolder extends LoadingHelper.ViewHolder {
        public final View reloadButton;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            // layout_error must contain btn_reload; otherwise reloadButton is null and
            // onBindViewHolder throws when it sets the click listener.
            reloadButton = itemView.findViewById(R.id.btn_reload);
        }
    }

}
