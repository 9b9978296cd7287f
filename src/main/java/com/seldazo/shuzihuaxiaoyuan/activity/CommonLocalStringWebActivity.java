/*
 * Shows HTML text stored under the HTML_DATA preference key. onCreate reads TITLE and SHOW_TITLE
 * from the Intent and sets up or hides the toolbar. loadCachedHtml then passes the stored string
 * to loadHtml, which caps image width and renders the string in a new AgentWeb view. onDestroy
 * deletes the stored value unless the activity is only being recreated for a configuration change.
 */
package com.seldazo.shuzihuaxiaoyuan.activity;

import app.base.BaseActivity;
import app.ui.binding.CommonWebBinding;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

/**
 * 显示缓存在sp里的HTML内容
 */
public class CommonLocalStringWebActivity extends BaseActivity {

    public CommonWebBinding binding;
    public AgentWeb agentWeb;

    public String title;
    public boolean showTitle = true;// 是否显示标题栏

    /**
     * The web history is walked back first; the screen closes when there is no view or no earlier
     * page.
     */
    @Override
    public void onBackPressed() {
        if (agentWeb == null || !agentWeb.getIEventHandler().back()) {
            finish();
        }
    }

    /**
     * Caps every image at the view width by rewriting each '<img' opening, so '<img src="a.png">'
     * becomes '<img style="max-width:100%;height:auto" src="a.png">'. The match is case-sensitive,
     * so '<IMG' tags stay as they are, and empty input skips the rewrite.
     */
    public final void loadHtml(String htmlData) {
        if (!TextUtils.isEmpty(htmlData)) {
            htmlData = htmlData.replace("<img",
                    "<img style=\"max-width:100%;height:auto\"");
        }
        LogUtils.e(htmlData);

        // Each call attaches a new AgentWeb to llContent and replaces the field; here only
        // onCreate calls it, once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llContent,
                        new LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view,
                                                   SslErrorHandler handler,
                                                   SslError error) {
                        // Any certificate error cancels that load instead of proceeding.
                        handler.cancel();
                    }
                })
                .createAgentWeb()
                .get();

        // Compatibility mode leaves it to the platform which insecure resources may load inside
        // secure content.
        agentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The content is loaded from the string with about:blank as its base, so nothing is
        // fetched for the document itself.
        agentWeb.getUrlLoader().loadDataWithBaseURL("about:blank", htmlData,
                "text/html", "utf-8", null);
    }

    /**
     * HTML_DATA defaults to empty when absent. onDestroy removes it unless the screen is being
     * recreated, so stored content is shown by one screen only.
     */
    public final void loadCachedHtml() {
        String htmlData = SPUtils.getInstance().getString("HTML_DATA", "");
        loadHtml(htmlData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TITLE");
            showTitle = intent.getBooleanExtra("SHOW_TITLE", true);
        }

        binding = CommonWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!showTitle) {
            // 不显示标题栏
            binding.titleBar.toolbar.setVisibility(View.GONE);
        } else {
            setupToolbar(binding.titleBar.toolbar,
                    TextUtils.isEmpty(title) ? "网页详情" : title, true);
        }

        loadCachedHtml();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }

        // 移除缓存在sp里的详情内容 (kept when the screen is only recreated for a configuration change)
        if (!isChangingConfigurations()) {
            SPUtils.getInstance().remove("HTML_DATA");
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys AgentWeb consumes stop here; the rest go to the default handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
