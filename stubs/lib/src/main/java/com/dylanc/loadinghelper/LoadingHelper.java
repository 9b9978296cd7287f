/* Stand-in for LoadingHelper (com.dylanc.loadinghelper), not served by any registry: puts the
 * content view in a FrameLayout that takes its place, and swaps in the view of the registered
 * adapter for loading / empty / error (or any other key) in place of the content, or back. */
package com.dylanc.loadinghelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class LoadingHelper {
    /** Called when a state view (e.g. the error view) asks to load again. */
    public interface OnReloadListener {
        void onReload();
    }

    /** Creates a state view once, and binds it each time it is shown. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

        public abstract void onBindViewHolder(VH holder);
    }

    public static class ViewHolder {
        private final View rootView;
        private OnReloadListener onReloadListener;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }

        public View getRootView() {
            return rootView;
        }

        public OnReloadListener getOnReloadListener() {
            return onReloadListener;
        }
    }

    private final View contentView;
    private final FrameLayout decorView;
    private final Map<Object, Adapter<?>> adapters = new HashMap<>();
    private final Map<Object, ViewHolder> holders = new HashMap<>();
    private OnReloadListener onReloadListener;

    /**
     * Moves {@code contentView} into a new FrameLayout, which takes its index and layout params in
     * its parent.
     */
    public LoadingHelper(View contentView) {
        this.contentView = contentView;
        decorView = new FrameLayout(contentView.getContext());
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        parent.removeViewAt(index);
        parent.addView(decorView, index, contentView.getLayoutParams());
        decorView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Registers the adapter for a key (a {@link ViewType} or any other object). */
    public LoadingHelper register(Object viewType, Adapter<?> adapter) {
        adapters.put(viewType, adapter);
        holders.remove(viewType);
        return this;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
        for (ViewHolder holder : holders.values()) holder.onReloadListener = listener;
    }

    public void showLoadingView() {
        showView(ViewType.LOADING);
    }

    public void showContentView() {
        showView(ViewType.CONTENT);
    }

    public void showErrorView() {
        showView(ViewType.ERROR);
    }

    public void showEmptyView() {
        showView(ViewType.EMPTY);
    }

    /** Shows the view registered for {@code viewType}; {@link ViewType#CONTENT} is the content view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void showView(Object viewType) {
        View view;
        if (viewType == ViewType.CONTENT) {
            view = contentView;
        } else {
            Adapter adapter = adapters.get(viewType);
            if (adapter == null) throw new IllegalStateException("No adapter registered for " + viewType);
            ViewHolder holder = holders.get(viewType);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(LayoutInflater.from(decorView.getContext()), decorView);
                holder.onReloadListener = onReloadListener;
                holders.put(viewType, holder);
            }
            adapter.onBindViewHolder(holder);
            view = holder.getRootView();
        }
        if (decorView.getChildCount() != 1 || decorView.getChildAt(0) != view) {
            decorView.removeAllViews();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            decorView.addView(view);
        }
    }
}
