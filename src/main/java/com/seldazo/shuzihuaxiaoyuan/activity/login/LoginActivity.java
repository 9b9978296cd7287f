/*
 * Drives the login screen. It restores remembered credentials and fetches a captcha image whose
 * uuid must go with the login. It then posts the account, the encrypted password, the typed code
 * and that uuid. On success it saves the token and account to SharedPreferences and opens
 * HomeActivity; on a rejected or unparsable reply it reloads the captcha. At startup it asks for
 * storage permissions and checks the server version, which can force an update, only if both are
 * granted; it also offers to open notification settings when notifications are off.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.login;

import app.base.BaseActivity;
import app.ui.binding.LoginBinding;
import app.image.DesEncryptor;
import app.image.JsonParser;
import app.config.ApiUrls;
import app.config.SpKeys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.HomeActivity;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.LoginModel;
import com.seldazo.shuzihuaxiaoyuan.model.VersionModel;
import com.seldazo.shuzihuaxiaoyuan.model.YzmModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

import model.UpdateConfig;

import update.UpdateAppUtils;

public class LoginActivity extends BaseActivity {

    public LoginBinding binding;
    // 验证码对应的 uuid，登录时一并提交
    public String uuid = "";

    /**
     * Wires the click handlers and pre-fills the account and password from preferences, but only
     * when the remember flag is true. Both values are written by login() on success, and the
     * password is stored as typed so it can be encrypted again on the next login.
     */
    public final void initView() {
        binding.btnLogin.setOnClickListener(this::onLoginClicked);

        binding.cbPwd.setOnClickListener(this::onRememberToggled);

        if (SPUtils.getInstance().getBoolean(SpKeys.rememberPwdKey, false)) {
            binding.cbPwd.setChecked(true);

            String username = SPUtils.getInstance().getString(SpKeys.accountKey);
            String password = SPUtils.getInstance().getString(SpKeys.accountPwdKey);

            binding.etAccount.setText(username);
            binding.etPwd.setText(password);
        }

        binding.tvVersion.setText(AppUtils.getAppVersionName());

        binding.wjPwd.setOnClickListener(this::onForgotPasswordClicked);

        binding.tvYzm.setOnClickListener(this::onCaptchaClicked);
    }

    /**
     * The binding is inflated before setContentView and initView because both use it. The
     * permission request and the notification check start together; the version check waits for
     * the permission answer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        //设置透明状态栏
        BarUtils.transparentStatusBar(this);
        //设置字体和status bar的颜色
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(binding.getRoot());
        initView();
        requestPermissions();
        checkNotificationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate gives a fresh image and uuid each time the screen
        // comes back to the foreground, for example on return from the forgot-password screen.
        loadCaptcha();
    }

    public final void requestPermissions() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(this::onPermissionResult);
    }

    /**
     * PermissionX calls this once the user answers. If even one of the two storage permissions is
     * denied, a warning is shown and the version check is skipped entirely.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (!allGranted) {
            ToastUtils.showLong("您拒绝权限会对系统使用有影响");
        } else {
            checkVersion();
        }
    }

    public void checkNotificationPermission() {
        // JPush reports the state as an int. Only the value 1 counts as enabled, and any other
        // value brings up the dialog.
        boolean isNotificationEnabled = JPushInterface.isNotificationEnabled(this) == 1;
        if (!isNotificationEnabled) {
            showNotificationDialog();
        }
    }

    private void onLoginClicked(View view) {
        login();
    }

    /**
     * Only unchecking does anything, and it clears the flag and both stored credentials at once.
     * Checking the box saves nothing until the next successful login.
     */
    private void onRememberToggled(View view) {
        if (!binding.cbPwd.isChecked()) {
            SPUtils.getInstance().put(SpKeys.rememberPwdKey, false);
            SPUtils.getInstance().remove(SpKeys.accountKey);
            SPUtils.getInstance().remove(SpKeys.accountPwdKey);
        }
    }

    private void onForgotPasswordClicked(View view) {
        startActivity(new Intent(this, WjmmActivity.class));
    }

    private void onCaptchaClicked(View view) {
        loadCaptcha();
    }

    /**
     * Asks for version info with type 1, logs the raw reply and leaves the decision about updating
     * to handleVersionResult.
     */
    public final void checkVersion() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        getRequest(ApiUrls.buildUrl(ApiUrls.versionByTypeUrl), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                VersionModel versionModel = JsonParser.fromJson(response.body(), VersionModel.class);
                handleVersionResult(versionModel);
            }
        });
    }

    public final void loadCaptcha() {
        HttpParams params = new HttpParams();
        // The current time in milliseconds is sent as a parameter, so no two captcha requests
        // carry the same parameters.
        params.put("time", System.currentTimeMillis());
        getRequest(ApiUrls.buildUrl(ApiUrls.captchaUrl), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                YzmModel yzmModel = JsonParser.fromJson(response.body(), YzmModel.class);
                if (yzmModel == null) {
                    ToastUtils.showShort(R.string.net_parse_err_str);
                    return;
                }
                // On code 200 the Base64 img field is decoded to bytes and then to a Bitmap. The
                // uuid is stored in the same step, so the shown image and the uuid always come
                // from one reply.
                if (200 == yzmModel.getCode()) {
                    Bitmap bitmap = ConvertUtils.bytes2Bitmap(EncodeUtils.base64Decode(yzmModel.getImg()));
                    binding.tvYzm.setImageBitmap(bitmap);
                    uuid = yzmModel.getUuid();
                } else {
                    ToastUtils.showLong(yzmModel.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }
        });
    }

    /**
     * Checks the account, password and code in that order and stops at the first empty one with a
     * toast, sending no request. For example, an empty account with a filled password reports only
     * the account.
     */
    public final void login() {
        String username = binding.etAccount.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        // 原文
        String password = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        String verificationCode = binding.etYzm.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        showProgress();
        HttpParams params = new HttpParams();
        params.put("username", username);
        // Only the request carries the DES-encrypted Base64 form; the local password variable
        // stays plain, and that plain value is what gets stored if remember is checked.
        params.put("password", DesEncryptor.encryptToBase64(password));
        params.put("code", verificationCode);
        params.put("uuid", uuid);
        postJson(ApiUrls.buildUrl(ApiUrls.loginUrl), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginModel loginModel = JsonParser.fromJson(response.body(), LoginModel.class);
                if (loginModel == null) {
                    ToastUtils.showShort(R.string.net_parse_err_str);
                    // Reloading after a failed attempt gives the user a new image and uuid before
                    // they retry.
                    loadCaptcha();
                    return;
                }
                if (loginModel.getCode() == 200) {
                    if (binding.cbPwd.isChecked()) {
                        SPUtils.getInstance().put(SpKeys.rememberPwdKey, true);
                        SPUtils.getInstance().put(SpKeys.accountPwdKey, password);
                    }
                    // The account is saved whether or not remember is checked, but initView reads
                    // it back only when the remember flag is true.
                    SPUtils.getInstance().put(SpKeys.accountKey, username);
                    SPUtils.getInstance().put(SpKeys.tokenKey, loginModel.getData().getAccess_token());
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    // Finishing here keeps the login screen out of the back stack behind
                    // HomeActivity.
                    finish();
                } else {
                    loadCaptcha();
                    ToastUtils.showLong(loginModel.getMsg());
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

    /**
     * The negative button's handler is empty, so it only closes the dialog; the positive button
     * opens the app's notification settings through JPush.
     */
    public final void showNotificationDialog() {
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage("您的消息通知权限没有开启，请开启")
                .setNegativeButton("关闭", (dialog, which) -> {
                })
                .setPositiveButton("去开启", (dialog, which) -> openNotificationSettings(dialog, which))
                .show();
    }

    private void openNotificationSettings(DialogInterface dialog, int which) {
        JPushInterface.goToAppNotificationSettings(this);
    }

    /**
     * Does nothing for a null model, a non-200 code or missing data. Otherwise any difference
     * between the installed version name and the server's version string starts a forced update.
     * Only string equality is tested, so an installed 1.2.0 against a server 1.1.9 still updates.
     */
    public final void handleVersionResult(VersionModel versionModel) {
        if (null == versionModel) {
            return;
        }
        if (200 == versionModel.getCode()) {
            if (versionModel.getData() != null) {
                VersionModel.DataBean dataBean = versionModel.getData();
                if (!AppUtils.getAppVersionName().equals(dataBean.getVersion())) {
                    // UpdateAppUtils is initialised with this activity before getInstance() is
                    // configured, and setForce(true) marks the update as required.
                    UpdateAppUtils.init(this);
                    UpdateConfig updateConfig = new UpdateConfig();
                    updateConfig.setForce(true);
                    UpdateAppUtils
                            .getInstance()
                            .apkUrl(dataBean.getApk())
                            .updateTitle(dataBean.getUpTitle())
                            .updateContent(dataBean.getUpContent())
                            .updateConfig(updateConfig)
                            .update();
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }


}
