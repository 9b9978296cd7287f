/*
 * Shows a third-party service page in an AgentWeb view after handing the page the user's auth
 * token. onCreate reads the title, toolbar flag, service id and type from the Intent and calls
 * loadPage with an empty URL. When a page finishes loading while requestFwDetail is set, one of
 * two detail requests runs, chosen by type. A code-200 reply clears that flag, sets
 * storeToken2localStorage and calls loadPage with the returned URL. When that page finishes on the
 * same origin, the saved token is written into localStorage under 'apptoken' and the page is
 * reloaded once; onDestroy then wipes all WebStorage data if a view exists.
 */
package com.seldazo.shuzihuaxiaoyuan.activity;

import app.base.BaseActivity;
import app.config.ApiUrls;
import app.config.SpKeys;
import app.image.JsonParser;
import app.ui.binding.CommonWebBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.Locale;

/**
 * 第三方服务
 */
public class CommonHttpWebActivity extends BaseActivity {

    public CommonWebBinding binding;
    /**
     * Rebuilt by each loadPage call; the lifecycle and key handlers check for null because it is
     * unset until onCreate's loadPage runs.
     */
    public AgentWeb agentWeb;

    public String title;
    public boolean showTitle = true;// 是否显示标题栏
    /**
     * Sent as the id parameter of both detail requests; onCreate overwrites this default with the
     * PARAMS_ID extra, which is null when the extra is absent.
     */
    public String paramsId = "";
    /**
     * 0 selects the openServiceUrl request and any other value the openPersonalServiceUrl request;
     * onCreate reads it from the TYPE extra, default 0.
     */
    public int type = 0;// 服务类型，决定请求哪个服务详情接口

    // 请求服务详情标识
    public boolean requestFwDetail = true;
    // 存储授权令牌到localStorage标识
    public boolean storeToken2localStorage = false;

    /**
     * Lets the web view step back through its history first; the screen closes only when there is
     * no view or the view reports it could not go back.
     */
    @Override
    public void onBackPressed() {
        if (agentWeb == null || !agentWeb.getIEventHandler().back()) {
            finish();
        }
    }

    private static String originOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        String scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        int port = uri.getPort();
        if (port == -1) {
            port = "https".equals(scheme) ? 443 : ("http".equals(scheme) ? 80 : -1);
        }
        return scheme + "://" + uri.getHost().toLowerCase(Locale.ROOT) + ":" + port;
    }

    /**
     * The token and the origin are read once here, before the view is built, so the callback below
     * compares against the URL that was requested and not wherever the page ends up.
     */
    public final void loadPage(String url) {
        String headerToken = SPUtils.getInstance().getString(SpKeys.tokenKey, "");
        // tokenOrigin is null on the first, empty-URL load because the flag starts false, so that
        // load does not inject the token.
        final String tokenOrigin = storeToken2localStorage ? originOf(url) : null;

        // Only one AgentWeb view sits in llContent; the old view is destroyed and removed before the
        // new one is attached.
        if (agentWeb != null) {// agentWeb共存的解决方案
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
            binding.llContent.removeAllViews();
        }

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llContent,
                        new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        LogUtils.e("-------aaaaaaaa");
                        // requestFwDetail stays true until a detail request returns code 200, so
                        // every page finish before then starts another request.
                        if (requestFwDetail) {
                            if (type == 0) {
                                fetchZtfwData();
                            } else {
                                fetchRcfwData();
                            }
                            LogUtils.e("first+++++++++++");
                        }

                        // Injection requires the finished page to share the origin captured in
                        // loadPage; if the page finishes on another origin, nothing is injected
                        // and the flag stays set.
                        if (storeToken2localStorage && tokenOrigin != null
                                && tokenOrigin.equals(originOf(url))) {
                            // 将token存储到localStorage
                            LogUtils.e("second+++++++++++");
                            // The flag is cleared before the reload so that the reloaded page's
                            // own onPageFinished does not inject and reload again; the reload lets
                            // the page start over with apptoken already in localStorage.
                            String script = "window.localStorage.setItem('apptoken','" +
                                    headerToken + "');";
                            // 注意android4.4之前不支持
                            agentWeb.getWebCreator().getWebView()
                                    .evaluateJavascript(script, null);

                            // 标志位要复位
                            storeToken2localStorage = false;

                            // 注入完成重新加载一把第三方页面
                            agentWeb.getUrlLoader().reload();
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * 请求服务详情
     */
    public final void fetchZtfwData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", paramsId);

        // Detail request used when type is 0; the body is parsed into FwDetModel, and only
        // onSuccess is handled here.
        getWithAuth(ApiUrls.buildUrl(ApiUrls.openServiceUrl), httpParams,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(response.body());
                        FwDetModel fwDetModel =
                                JsonParser.fromJson(response.body(),
                                        FwDetModel.class);
                        if (fwDetModel == null) {
                            ToastUtils.showShort(R.string.net_parse_err_str);
                            return;
                        }

                        // On code 200 both flags are changed before loadPage because loadPage
                        // reads storeToken2localStorage to capture the return URL's origin; any
                        // other code shows the server message and leaves both flags as they were.
                        if (fwDetModel.getCode() == 200) {
                            // 接口请求成功
                            // 标志位复位
                            requestFwDetail = false;
                            storeToken2localStorage = true;
                            loadPage(fwDetModel.getData().getReturnUrl());
                        } else {
                            ToastUtils.showShort(fwDetModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 请求服务详情
     */
    public final void fetchRcfwData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", paramsId);

        // Same flow as fetchZtfwData, but against openPersonalServiceUrl, used for any non-zero
        // type.
        getWithAuth(ApiUrls.buildUrl(ApiUrls.openPersonalServiceUrl), httpParams,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(response.body());
                        FwDetModel fwDetModel =
                                JsonParser.fromJson(response.body(),
                                        FwDetModel.class);
                        if (fwDetModel == null) {
                            ToastUtils.showShort(R.string.net_parse_err_str);
                            return;
                        }

                        if (fwDetModel.getCode() == 200) {
                            // 接口请求成功
                            // 标志位复位
                            requestFwDetail = false;
                            storeToken2localStorage = true;
                            loadPage(fwDetModel.getData().getReturnUrl());
                        } else {
                            ToastUtils.showShort(fwDetModel.getMsg());
                        }
                    }
                });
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
        if (!showTitle) {
            // 不显示标题栏
            binding.titleBar.toolbar.setVisibility(View.GONE);
        } else {
            // A missing or empty TITLE falls back to the fixed heading.
            setupToolbar(binding.titleBar.toolbar,
                    TextUtils.isEmpty(title) ? "网页详情" : title, true);
        }

        // Starts with an empty URL; the detail request is issued only from onPageFinished while
        // requestFwDetail is set, and its reply supplies the real page.
        loadPage("");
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
            //清除缓存、历史等痕迹
            agentWeb.getWebLifeCycle().onDestroy();

            // Deletes the app's web storage, including the apptoken entry written to localStorage;
            // it runs only when a view was created.
            WebStorage.getInstance().deleteAllData();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to AgentWeb first; only keys it does not consume reach the default
        // activity handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
