package app.fw.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从父布局填充条目视图（不附加到父布局）
 */
public final class ItemViewKt {

    /**
     * The parent supplies the context and layout params. The caller or the RecyclerView attaches
     * the returned view.
     */
    public static final View inflateItemView(ViewGroup $this$getItemView, int layoutResId) {
        View view = LayoutInflater.from($this$getItemView.getContext()).inflate(layoutResId, $this$getItemView, false);
        return view;
    }
}
