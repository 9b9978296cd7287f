/*
 * Dialog fragment that shows the search layout as a transparent panel pinned to the right edge of
 * the screen. The full-screen theme is applied in onCreate, before the dialog exists. The title
 * bar and background are removed when the view is inflated. In onStart, once the dialog window is
 * available, the window is resized to a fixed width and the full screen height.
 */
package com.seldazo.shuzihuaxiaoyuan.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.seldazo.shuzihuaxiaoyuan.R;

/**
 * 从右侧弹出的搜索对话框
 */
public class SearchDialogFragment extends DialogFragment {

    private Window window;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created, the only time the style is applied.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉titleBar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除背景
        getDialog().getWindow().setBackgroundDrawable(new BitmapDrawable());
        return inflater.inflate(R.layout.fragment_dialog_search, null);

    }

    @Override
    public void onStart() {
        super.onStart();

        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //靠右全高展示
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        // The 230dp width is converted to pixels for the screen density; on a 3x screen it becomes
        // 690px, and the height takes the full display height.
        params.width = SizeUtils.dp2px(230);
        params.height = getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(params);
    }
}
