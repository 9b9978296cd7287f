/*
 * Shows a web page in an embedded AgentWeb view, taking the start URL, title and toolbar flag from
 * the launching intent. The first time a page finishes loading from the same scheme, host and port
 * as the start URL, the stored token is written into the page's localStorage under 'apptoken' and
 * the page is reloaded; the injectToken flag keeps this to a single time. Pause, resume and
 * destroy are passed on to AgentWeb. Back presses and key events go to the web view first, and the
 * activity finishes only when the web view does not use them.
 */
package com.seldazo.shuzihuaxiaoyuan.activity;

import app.config.SpKeys;
import app.ui.binding.CommonWebBinding;
import app.base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import org.json.JSONObject;

public class CommonWebActivity extends BaseActivity {

    public CommonWebBinding binding;
    public AgentWeb agentWeb;
    public String title;
    public boolean showTitle = true;
    public String url;
    // The stored token is written into localStorage once, then the page is reloaded so it can read it
    public boolean injectToken = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave title and url null, and a missing SHOW_TITLE defaults to showing
        // the toolbar.
        Intent intentJump = getIntent();
        if (intentJump != null) {
            title = intentJump.getStringExtra("TITLE");
            showTitle = intentJump.getBooleanExtra("SHOW_TITLE", true);
            url = intentJump.getStringExtra("URL");
        }
        binding = CommonWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!showTitle) {
            binding.titleBar.toolbar.setVisibility(View.GONE);
        } else {
            // A null or empty title falls back to the fixed default text.
            setupToolbar(binding.titleBar.toolbar, TextUtils.isEmpty(title) ? "网页详情" : title, true);
        }
        initWebView();
    }

    public final void initWebView() {
        // The token is read once here and captured by the client below, so a token saved later
        // while this page is open is not seen; with nothing stored it is the empty string.
        String token = SPUtils.getInstance().getString(SpKeys.tokenKey, "");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llContent, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        LogUtils.e("aaaaaaaaaa");
                        // Inside this method the url parameter hides the field, so the start URL
                        // is reached through CommonWebActivity.this.url; a redirect to another
                        // host gets no token.
                        if (injectToken && isSameOrigin(url, CommonWebActivity.this.url)) {
                            // JSONObject.quote wraps the token in double quotes and escapes it, so
                            // it forms a valid JS string literal; for example, ab"c becomes
                            // "ab\"c".
                            String js = " window.localStorage.setItem('apptoken'," + JSONObject.quote(token) + "); ";
                            agentWeb.getWebCreator().getWebView().evaluateJavascript(js, null);
                            // Cleared before the reload so that the reloaded page's onPageFinished
                            // skips this branch instead of injecting and reloading again without
                            // end.
                            injectToken = false;

                            agentWeb.getUrlLoader().reload();
                            LogUtils.e("+++++++++++++aaaaaaaa");
                        }
                        // This runs on every finished page. evaluateJavascript passes the result
                        // JSON-encoded, so a missing key arrives as the text "null", which is why
                        // value is also compared with "null".
                        agentWeb.getWebCreator().getWebView().evaluateJavascript("window.localStorage.getItem('apptoken');", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtils.e("getWebCreator--apptoken set: " + (value != null && !"null".equals(value)));
                            }
                        });

                    }
                })
                .createAgentWeb()
                .get();

        // These settings are applied after the view is built but before loadUrl, so the first load
        // already uses them.
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);// 设置WebView属性
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        agentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        agentWeb.getUrlLoader().loadUrl(url);
    }

    private static boolean isSameOrigin(String pageUrl, String startUrl) {
        if (pageUrl == null || startUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(startUrl);
        return page.getScheme() != null && page.getHost() != null
                && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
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
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // back() returns true when the web view handled the press, for example by going back in
        // its history; otherwise the activity finishes without calling super.
        if (agentWeb == null || !agentWeb.getIEventHandler().back()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Events that AgentWeb does not handle fall through to the default activity handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
