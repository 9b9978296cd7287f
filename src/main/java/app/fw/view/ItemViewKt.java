/*
 * Inflates an item layout with the parent's context and layout params, leaving attaching to the
 * caller.
 */
package app.fw.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从父布局填充条目视图（不附加到父布局）
 */
public final class ItemViewKt {

    public static final View inflateItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
