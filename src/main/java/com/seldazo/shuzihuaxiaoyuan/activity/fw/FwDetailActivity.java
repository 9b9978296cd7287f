/*
 * Shows the description of one service, chosen by the ID intent extra. onCreate wires the open
 * button and then requests the detail. A response with code 200 stores the data, shows the name
 * and renders the HTML description in a new AgentWeb view; any other code shows the server
 * message, and a network error shows a generic message. The button opens CommonHttpWebActivity
 * with the service id and name, but only after a detail has loaded. Lifecycle events are passed to
 * AgentWeb once it exists.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.fw;

import app.config.ApiUrls;
import app.ui.binding.FwDetailBinding;
import app.base.BaseActivity;
import app.image.JsonParser;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.model.FwDescModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class FwDetailActivity extends BaseActivity {

    public int serviceId;
    public FwDetailBinding binding;
    public FwDescModel.DataBean serviceDetail;
    public AgentWeb agentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing ID gives -1, which is still sent as the request id.
        serviceId = intent.getIntExtra("ID", -1);
        binding = FwDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, "服务介绍", true);
        initView();
        requestDetail();
    }

    /**
     * detail must not be null, because replace is called on it directly.
     */
    public final void showContent(String detail) {
        // This is a plain, case-sensitive text replace: "<img src=a>" becomes "<img
        // style="max-width:100%;height:auto" src=a>", while "<IMG" is left as is.
        String replace = detail.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        LogUtils.e(replace);

        // Each call builds a new AgentWeb inside llContent; it is reached once per successful
        // detail response.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llContent, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL error cancels that load rather than continuing with it.
                        handler.cancel();
                    }
                })
                .createAgentWeb()
                .get();

        agentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The HTML is loaded from the string, not fetched, and relative URLs in it resolve against
        // about:blank, so only absolute resource URLs load.
        agentWeb.getUrlLoader().loadDataWithBaseURL("about:blank", replace, "text/html", "utf-8", null);
    }

    public final void initView() {
        binding.btnOpen.setOnClickListener(v -> {
            // The button does nothing until a successful response has set serviceDetail.
            if (serviceDetail == null) return;
            Intent intent = new Intent(FwDetailActivity.this, CommonHttpWebActivity.class);
            // The id is sent as a String through concatenation, for example 12 becomes "12", so
            // the receiver must read a string extra.
            intent.putExtra("PARAMS_ID", "" + serviceDetail.getId());
            intent.putExtra("TITLE", serviceDetail.getServiceName());
            startActivity(intent);
        });
    }

    public final void requestDetail() {
        HttpParams params = new HttpParams();
        params.put("id", serviceId);
        // The progress indicator is shown in onStart and hidden in onFinish; onError hides it as
        // well.
        getWithAuth(ApiUrls.buildUrl(ApiUrls.serviceByIdUrl), params, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                FwDescModel model = JsonParser.fromJson(response.body(), FwDescModel.class);
                // A null parse result drops the response without any message to the user.
                if (model == null) {
                    return;
                }
                // Only code 200 counts as success; for any other code the server's msg is shown.
                if (model.getCode() == 200) {
                    serviceDetail = model.getData();
                    binding.tvFwName.setText(serviceDetail.getServiceName());
                    showContent(serviceDetail.getServiceDescription());
                } else {
                    ToastUtils.showLong(model.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
                dismissProgress();
            }
        });
    }

    @Override
    public void onDestroy() {
        // agentWeb stays null until showContent runs on a successful response, so each lifecycle
        // forward checks for it.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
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

}
