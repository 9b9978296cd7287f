/*
 * Runs the second step of password recovery: it shows a captcha image fetched from the server,
 * collects name, ID number and captcha text, and posts them together with the user name passed in
 * the intent. loadCaptcha runs at start, on an image tap and after a rejected reset, and each
 * successful load replaces the uuid that submitReset sends with the typed code. A successful reset
 * shows the server-returned new password in a dialog whose only button closes the screen.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.login;

import app.base.BaseActivity;
import app.ui.binding.ForgotPasswordNextBinding;
import app.config.ApiUrls;
import app.image.JsonParser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.model.CommonDataModel;
import com.seldazo.shuzihuaxiaoyuan.model.YzmModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 找回密码（身份/验证码）
 */
public class WjmmNextActivity extends BaseActivity {

	/**
	 * Server id of the captcha currently shown; it stays empty until the first load succeeds, so a
	 * submit before then sends it empty.
	 */
	public String uuid = "";
	public String userName = "";
	public ForgotPasswordNextBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null if the starting intent has no USER_NAME extra.
		userName = getIntent().getStringExtra("USER_NAME");
		binding = ForgotPasswordNextBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar(binding.titleBar.toolbar, "忘记密码", true);
		initView();
		loadCaptcha();
	}

	private void onSubmitClick(View v) {
		submitReset();
	}

	private void onFeedbackClick(View v) {
		startActivity(new Intent(WjmmNextActivity.this, LoginWtfkActivity.class));
	}

	private void onRefreshClick(View v) {
		loadCaptcha();
	}

	public final void initView() {
		binding.feedbackText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		binding.feedbackText.getPaint().setAntiAlias(true);
		binding.feedbackText.setOnClickListener(this::onFeedbackClick);
		binding.captchaImage.setOnClickListener(this::onRefreshClick);
		binding.btnReset.setOnClickListener(this::onSubmitClick);
	}

	public final void loadCaptcha() {

		HttpParams params = new HttpParams();
		// The current time gives each captcha request a different parameter value.
		params.put("time", System.currentTimeMillis());

		getRequest(ApiUrls.buildUrl(ApiUrls.captchaUrl), params, new StringCallback() {
			@Override
			public void onFinish() {
				super.onFinish();
				dismissProgress();
			}

			@Override
			public void onSuccess(Response<String> response) {
				YzmModel base = JsonParser.fromJson(response.body(), YzmModel.class);
				if (200 == base.getCode()) {
					// The img field holds the picture as base64 text, which is decoded to bytes
					// and then to a bitmap.
					Bitmap bitmap = ConvertUtils.bytes2Bitmap(EncodeUtils.base64Decode(base.getImg()));
					binding.captchaImage.setImageBitmap(bitmap);
					// Set only together with a new image, so the stored uuid matches the picture
					// on screen.
					uuid = base.getUuid();
				} else {
					ToastUtils.showLong(base.getMsg());
				}
			}
		});
	}

	private void onDialogConfirm(DialogInterface dialogInterface, int which) {
		finish();
	}

	public final void showPasswordResetDialog(String newPassword) {
		// Not cancelable, so the user has to press the button, which finishes this activity.
		new AlertDialog.Builder(this).setCancelable(false).setMessage("您的密码已经重置为: " + newPassword + " ,请您重新登录并修改密码。").setPositiveButton("去登录", this::onDialogConfirm).show();
	}

	public final void submitReset() {
		String name = binding.nameInput.getText().toString(); //姓名
		// Checks run in order name, ID number, captcha; the first empty field stops submission
		// with its own toast before any progress is shown.
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showShort("请输入姓名");
			return;
		}
		String idCard = binding.idCardInput.getText().toString();
		if (TextUtils.isEmpty(idCard)) {
			ToastUtils.showShort("请输入身份号");
			return;
		}
		String code = binding.captchaInput.getText().toString();
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showShort("请输入验证码");
			return;
		}

		showProgress();

		HttpParams params = new HttpParams();
		params.put("username", userName);
		params.put("nickName", name);
		// idType is fixed at 0 for every request.
		params.put("idType", 0);
		params.put("idCardNo", idCard);
		params.put("code", code);
		params.put("uuid", uuid);

		postJson(ApiUrls.buildUrl(ApiUrls.forgetPwdUrl), params, new StringCallback() {
			@Override
			public void onFinish() {
				super.onFinish();
				// Hides the progress opened before the post, whether the request succeeded or
				// failed.
				dismissProgress();
			}

			@Override
			public void onSuccess(Response<String> response) {
				CommonDataModel base = JsonParser.fromJson(response.body(), CommonDataModel.class);
				if (200 == base.getCode()) {
					showPasswordResetDialog(base.getData());
				} else {
					ToastUtils.showLong(base.getMsg());
					// A rejected reset also reloads the captcha, so the next attempt sends a new
					// image's uuid.
					loadCaptcha();
				}
			}
		});
	}
}
