/*
 * Collects free-text feedback and posts it as JSON with a fixed source tag. A reply code of 200
 * shows a confirmation and closes the screen; any other code shows the server's message and keeps
 * the typed text for another try.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.login;

import app.base.BaseActivity;
import app.ui.binding.FeedbackBinding;
import app.image.JsonParser;
import app.config.ApiUrls;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.model.CommonModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class LoginWtfkActivity extends BaseActivity {

    public FeedbackBinding binding;

    public final void initView() {
        binding.btnCommit.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, "问题反馈", true);
        initView();
    }

    private void onSubmitClicked(View view) {
        submitFeedback();
    }

    /**
     * An empty field stops with a toast before any progress is shown, so showProgress is only
     * called for requests that are actually sent, and onFinish then calls dismissProgress for
     * them.
     */
    public final void submitFeedback() {
        String feedbackContent = binding.etContent.getText().toString();
        if (StringUtils.isEmpty(feedbackContent)) {
            ToastUtils.showLong("请输入反馈内容");
            return;
        }
        showProgress();
        HttpParams params = new HttpParams();
        // The fixed value app-forgetPass tags where the feedback came from, which fits this screen
        // being opened from WjmmActivity's feedback link.
        params.put("feedBackSource", "app-forgetPass");
        params.put("feedBackContent", feedbackContent);
        postJson(ApiUrls.buildUrl(ApiUrls.feedbackUrl), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonModel commonModel = JsonParser.fromJson(response.body(), CommonModel.class);
                if (200 == commonModel.getCode()) {
                    ToastUtils.showLong("反馈成功");
                    finish();
                } else {
                    ToastUtils.showLong(commonModel.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }
        });
    }

}
