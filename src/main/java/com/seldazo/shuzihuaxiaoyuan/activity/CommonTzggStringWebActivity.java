/*
 * Fetches a notice by id and renders its notice_content HTML in an AgentWeb view, showing a
 * progress indicator while the request runs. onCreate reads TITLE, SHOW_TITLE and PARAMS_ID from
 * the Intent, prepares the toolbar and calls fetchContent with the id. A code-200 reply with data
 * goes to loadHtml, which caps image width, builds the view and applies layout and zoom settings
 * before loading the string. Until that reply arrives agentWeb is null, which the lifecycle and
 * key handlers check.
 */
package com.seldazo.shuzihuaxiaoyuan.activity;

import app.base.BaseActivity;
import app.config.ApiUrls;
import app.image.JsonParser;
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
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.TzggDetModel;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 通知公告
 */
public class CommonTzggStringWebActivity extends BaseActivity {

    public CommonWebBinding binding;
    public AgentWeb agentWeb;

    public String title;
    public boolean showTitle = true;// 是否显示标题栏
    /**
     * onCreate overwrites this default from PARAMS_ID, which gives null when the extra is absent,
     * and passes it to fetchContent.
     */
    public String paramsId = "";

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the screen closes when there is no view yet or no
        // earlier page.
        if (agentWeb == null || !agentWeb.getIEventHandler().back()) {
            finish();
        }
    }

    /**
     * 请求通知详情
     */
    public final void fetchContent(String paramsId) {
        // Uses the paramsId argument, which shadows the field of the same name; onCreate passes
        // the field.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", paramsId);

        getWithAuth(ApiUrls.buildUrl(ApiUrls.noticeByIdUrl), httpParams,
                new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Paired with dismissProgress in onFinish, which OkGo calls once the
                        // request ends, after success or error.
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        TzggDetModel tzggDetModel =
                                JsonParser.fromJson(response.body(),
                                        TzggDetModel.class);
                        if (tzggDetModel == null) {
                            // A parse failure uses a long toast, while a server error message uses
                            // a short one.
                            ToastUtils.showLong(R.string.net_parse_err_str);
                            return;
                        }

                        // Code 200 alone is not enough: data must also be present, otherwise the
                        // message is shown and no view is built.
                        if (tzggDetModel.getCode() == 200 && tzggDetModel.getData() != null) {
                            // 接口请求成功
                            loadHtml(tzggDetModel.getData().getNotice_content());
                        } else {
                            ToastUtils.showShort(tzggDetModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Rewrites every '<img' opening (case-sensitive) to add max-width:100% and auto height, so
     * '<img src=x>' becomes '<img style="max-width:100%;height:auto" src=x>'; empty input skips
     * the rewrite.
     */
    public final void loadHtml(String htmlData) {
        if (!TextUtils.isEmpty(htmlData)) {
            htmlData = htmlData.replace("<img",
                    "<img style=\"max-width:100%;height:auto\"");
        }
        LogUtils.e(htmlData);

        // Each call attaches a new AgentWeb to llContent and replaces the field; here it runs once
        // per successful fetch.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llContent, new LinearLayoutCompat.LayoutParams(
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

        // These settings are applied after the view is built and before loadDataWithBaseURL, so
        // they are in effect when the string renders; the mixed-content mode is left as
        // AbsAgentWebSettings configures it.
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);// 设置运行加载JS
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);// 设置支持缩放
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);// 启用内置缩放功能，此处不用
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);// 满足 meta viewport 属性
        agentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕列显示内容
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);// 缩放至适合屏幕大小
        // The HTML is loaded from the string with about:blank as its base, so the document itself
        // is not fetched.
        agentWeb.getUrlLoader().loadDataWithBaseURL("about:blank", htmlData,
                "text/html", "utf-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TITLE");
            showTitle = intent.getBooleanExtra("SHOW_TITLE", true);
            paramsId = intent.getStringExtra("PARAMS_ID");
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

        // The view is built only after the notice arrives.
        fetchContent(paramsId);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; unconsumed keys fall through to the default handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
