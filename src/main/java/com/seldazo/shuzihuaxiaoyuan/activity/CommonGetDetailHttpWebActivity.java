/*
 * Shows a service page in an embedded AgentWeb browser after asking the server for its address.
 * onCreate reads the intent extras and sets up or hides the toolbar, then TYPE picks one of two
 * detail requests. Both requests send PARAMS_ID as id and, on code 200, pass the returned URL to
 * loadWebUrl. The first page load that finishes afterwards writes the stored token into the page's
 * localStorage and reloads. Back presses, key events and pause, resume and destroy are forwarded
 * to AgentWeb.
 */
package com.seldazo.shuzihuaxiaoyuan.activity;

import app.base.BaseActivity;
import app.ui.binding.CommonWebBinding;
import app.config.ApiUrls;
import app.config.SpKeys;
import app.image.JsonParser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.FwDetModel;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class CommonGetDetailHttpWebActivity extends BaseActivity {
    public CommonWebBinding binding;
    public String title;
    public boolean showTitle = true;
    /**
     * Sent as the id parameter. It becomes null if the intent lacks a PARAMS_ID extra.
     */
    public String paramsId = "";
    /**
     * 0 selects loadDetailPage; any other value selects loadDetailPageByType.
     */
    public int type = 0;
    /**
     * tokenInjectPending is raised before each loadWebUrl call and cleared by the first
     * onPageFinished, so the token injection and reload happen once per loaded URL.
     */
    public boolean pageLoading = true, tokenInjectPending = false;
    public AgentWeb agentWeb;

    public final void loadDetailPage() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", paramsId);

        LogUtils.e(paramsId + "----------------");
        getWithAuth(ApiUrls.buildUrl(ApiUrls.openServiceUrl), httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                FwDetModel fwDetModel = JsonParser.fromJson(response.body(), FwDetModel.class);
                // An unparseable body gives null and a generic parse-error toast. A parsed non-200
                // reply shows the server's message instead.
                if (fwDetModel == null) {
                    ToastUtils.showShort(R.string.net_parse_err_str);
                    return;
                }
                if (200 == fwDetModel.getCode()) {
                    pageLoading = false;
                    //延迟加载
                    tokenInjectPending = true;
                    loadWebUrl(fwDetModel.getData().getReturnUrl());
                } else {
                    ToastUtils.showShort(fwDetModel.getMsg());
                }
            }
        });

    }

    public final void loadWebUrl(String url) {
        // Read once here. The page-finished callback below uses this captured value even if the
        // stored token changes later.
        final String token = SPUtils.getInstance().getString(SpKeys.tokenKey, "");
        // On a repeat call, the old AgentWeb is dropped and the container emptied, so llContent
        // holds only the new web view.
        if (agentWeb != null) {
            agentWeb = null;
            binding.llContent.removeAllViews();
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llContent, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        LogUtils.e("-------aaaaaaaa");
                        // Put the token into the page's localStorage once, then reload so the page picks it up
                        if (tokenInjectPending) {
                            LogUtils.e("second+++++++++++");
                            // The token is placed inside a single-quoted JavaScript string literal
                            // under the key apptoken.
                            String javascript = "window.localStorage.setItem('apptoken','" + token + "');";
                            agentWeb.getWebCreator().getWebView()
                                    .evaluateJavascript(javascript, null);
                            // Cleared before the reload, so the onPageFinished for the reloaded
                            // page skips this block instead of reloading again.
                            tokenInjectPending = false;
                            agentWeb.getUrlLoader().reload();// 刷新
                        }
                    }
                })
                .createAgentWeb()
                .get();
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        //设置缩放
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(false);//设置内置缩放控件。若为false，则该WebView不可缩放
        webSettings.setUseWideViewPort(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
        // rather than blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        // The load starts only after the settings above are applied, so the first page already
        // runs with JavaScript enabled.
        agentWeb.getUrlLoader().loadUrl(url);
    }

    public final void loadDetailPageByType() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", paramsId);

        // Same flow as loadDetailPage, but against the personal-service endpoint.
        getWithAuth(ApiUrls.buildUrl(ApiUrls.openPersonalServiceUrl), httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                FwDetModel fwDetModel = JsonParser.fromJson(response.body(), FwDetModel.class);
                if (fwDetModel == null) {
                    ToastUtils.showShort(R.string.net_parse_err_str);
                    return;
                }
                if (200 == fwDetModel.getCode()) {
                    pageLoading = false;
                    //延迟加载
                    tokenInjectPending = true;
                    loadWebUrl(fwDetModel.getData().getReturnUrl());
                } else {
                    ToastUtils.showShort(fwDetModel.getMsg());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history when possible. With no web view or no history left, the
        // activity closes.
        if (agentWeb == null || !agentWeb.getIEventHandler().back()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TITLE");
            showTitle = intent.getBooleanExtra("SHOW_TITLE", true);
            paramsId = intent.getStringExtra("PARAMS_ID");
            type = intent.getIntExtra("TYPE", 0);
        }

        binding = CommonWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When SHOW_TITLE is false, the toolbar is hidden. Otherwise a missing or empty TITLE
        // falls back to a default heading.
        if (!showTitle) {
            binding.titleBar.toolbar.setVisibility(View.GONE);
        } else {
            setupToolbar(binding.titleBar.toolbar, TextUtils.isEmpty(title) ? "网页详情" : title, true);
        }

        if (type == 0) {
            loadDetailPage();
        } else {
            loadDetailPageByType();
        }


    }


    @Override
    public void onDestroy() {

        // agentWeb is set only in loadWebUrl, so this is skipped when no detail request succeeded.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
            // Deletes all web storage held by the WebView, including the injected apptoken entry
            // in localStorage.
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null) {
            // When AgentWeb consumes the key, the activity's default key handling is skipped.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (null != agentWeb) {
            // The web view is paused before the activity's own onPause, just as it is resumed
            // before onResume below.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
