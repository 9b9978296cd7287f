/*
 * Shows a splash layout under a transparent status bar, waits two seconds on a Handler owned by
 * the activity, then opens the login screen and finishes itself so back navigation skips the
 * splash.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.seldazo.shuzihuaxiaoyuan.R;
import com.gyf.immersionbar.ImmersionBar;

public class GuideActivity extends Activity {

    private final Handler handler = new Handler();

    private void navigateToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public final void scheduleNavigation() {
        handler.postDelayed(this::navigateToLogin, 2000);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, so leaving before the two seconds are up
        // starts no login screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        setContentView(R.layout.activity_guide);
        scheduleNavigation();
    }
}
