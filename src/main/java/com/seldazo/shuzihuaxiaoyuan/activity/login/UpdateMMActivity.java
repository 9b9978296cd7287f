/*
 * Changes the signed-in user's password. Three fields are checked locally, then the old and new
 * passwords are posted through postJsonWithAuth. On a 200 reply the remembered password in
 * SharedPreferences is updated if remember is on, and the screen closes. Other codes and network
 * errors show a toast and leave the screen open for another try.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.login;

import app.base.BaseActivity;
import app.ui.binding.UpdatePasswordBinding;
import app.image.FormValidator;
import app.image.JsonParser;
import app.config.ApiUrls;
import app.config.SpKeys;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.CommonModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class UpdateMMActivity extends BaseActivity {

    public UpdatePasswordBinding binding;

    public final void initView() {
        binding.updateButton.setOnClickListener(this::onSaveClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdatePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, "修改密码", true);
        initView();
    }

    private void onSaveClicked(View view) {
        changePassword();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty old password, empty new
     * password, empty confirmation, new and confirmation differing, and finally FormValidator
     * rejecting the new password. For example, abc12345 confirmed as abc1234 fails on the mismatch
     * before the format check runs.
     */
    public final void changePassword() {
        String oldPassword = binding.oldPasswordInput.getText().toString();
        if (StringUtils.isEmpty(oldPassword)) {
            ToastUtils.showLong("请输入旧密码。");
            return;
        }
        String newPassword = binding.newPasswordInput.getText().toString();
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtils.showLong("请输入新密码。");
            return;
        }

        String confirmNewPassword = binding.confirmPasswordInput.getText().toString();
        if (StringUtils.isEmpty(confirmNewPassword)) {
            ToastUtils.showLong("请输入确认密码。");
            return;
        }

        if (!newPassword.equals(confirmNewPassword)) {
            ToastUtils.showLong("新密码和确认密码不相同，请重新输入。");
            return;
        }

        if (!FormValidator.isValidPassword(newPassword)) {
            ToastUtils.showLong("密码至少由长度8位字母数字组成。");
            return;
        }
        showProgress();
        HttpParams params = new HttpParams();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        postJsonWithAuth(ApiUrls.buildUrl(ApiUrls.resetPwdUrl), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                CommonModel commonModel = JsonParser.fromJson(response.body(), CommonModel.class);
                if (200 == commonModel.getCode()) {
                    ToastUtils.showLong("修改成功");
                    // Keeps the login screen's pre-filled password in step with the server.
                    // Without this, a user with remember on would see the old password filled in
                    // and fail the next login. When remember is off there is no stored password to
                    // update.
                    boolean rememberPwd = SPUtils.getInstance().getBoolean(SpKeys.rememberPwdKey, false);
                    if (rememberPwd) {
                        SPUtils.getInstance().put(SpKeys.accountPwdKey, newPassword);
                    }
                    finish();
                } else {
                    ToastUtils.showLong(commonModel.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }
        });

    }
}
