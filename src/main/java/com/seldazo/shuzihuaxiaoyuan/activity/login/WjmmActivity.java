/*
 * Starts password recovery by asking for the account name and passing it to WjmmNextActivity. It
 * also offers an underlined link to the feedback screen.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.login;

import app.base.BaseActivity;
import app.ui.binding.ForgotPasswordBinding;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public class WjmmActivity extends BaseActivity {

    public ForgotPasswordBinding binding;

    public final void initView() {
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
        // the next line turns it back on.
        binding.tvFkwt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvFkwt.getPaint().setAntiAlias(true);
        binding.tvFkwt.setOnClickListener(this::onFeedbackClicked);
        binding.btnNext.setOnClickListener(this::onNextClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, "忘记密码", true);
        initView();
    }

    private void onFeedbackClicked(View view) {
        startActivity(new Intent(WjmmActivity.this, LoginWtfkActivity.class));
    }

    private void onNextClicked(View view) {
        String userName = binding.etAccount.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showLong("请输入账号");
            return;
        }
        Intent intent = new Intent(WjmmActivity.this, WjmmNextActivity.class);
        // The account travels under the key USER_NAME. Finishing here means that going back from
        // the next step skips this screen.
        intent.putExtra("USER_NAME", userName);
        startActivity(intent);
        finish();
    }
}
