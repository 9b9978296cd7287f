/*
 * Checks the screens around sign-in against CampusServer: which empty field each form names first,
 * the notification settings dialog and the forced update prompt. It also covers password recovery
 * by name, ID number and captcha, the problem report, and a password change that also updates a
 * remembered password. toastOf and shownDialog wait on the main looper for the app's answer, so
 * each check reads what the last tap produced.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.config.SpKeys;

import campusserver.CampusServer;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.seldazo.shuzihuaxiaoyuan.activity.login.LoginActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.LoginWtfkActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.UpdateMMActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.WjmmActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.WjmmNextActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in refusals and dialogs, version check, password recovery and change, problem report before sign-in. */
public class LoginScreensTest extends AppTest {

    /** Taps the view and returns the toast it brings. */
    private static String toastOf(View button) {
        // Clearing toasts first makes latestToast wait for the toast this tap brings, not one left
        // from an earlier tap.
        ShadowToast.reset();
        button.performClick();
        return latestToast();
    }

    /** Waits for a dialog other than the progress one and returns it. */
    private static AlertDialog shownDialog() {
        // ProgressDialog is an AlertDialog too, so it is excluded while a request is in flight.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signInRefusesEachEmptyField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fields are checked in the order account, password, captcha, and each empty one stops
        // the attempt with its own toast.
        assertEquals("请输入账号", toastOf(login.binding.btnLogin));
        login.binding.etAccount.setText(STUDENT);
        assertEquals("请输入密码", toastOf(login.binding.btnLogin));
        login.binding.etPwd.setText("Stu12345");
        assertEquals("请输入验证码", toastOf(login.binding.btnLogin));
        assertFalse(login.isFinishing());
        assertNull(SPUtils.getInstance().getString(SpKeys.tokenKey, null));
    }

    @Test
    public void notificationsOffShowDialogThatOpensAppNotificationSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications turned off for the app, LoginActivity shows the dialog as soon as it
        // is set up.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的消息通知权限没有开启，请开启", shadowOf(dialog).getMessage().toString());
        shadowOf(login).clearNextStartedActivities(); // the storage permission request
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(login).getNextStartedActivity();
        // The positive button opens the app's own notification settings page and names the package
        // in EXTRA_APP_PACKAGE.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void newerServerVersionOpensForcedUpdatePrompt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server now reports version 2.0; AppTest.stopServer sets it back to 1.0 after each
        // test.
        CampusServer.setVersion("2.0");
        Robolectric.buildActivity(LoginActivity.class).setup();
        AlertDialog prompt = shownDialog();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本 2.0", shadowOf(prompt).getTitle().toString());
        assertEquals("1. 修复已知问题\n2. 优化使用体验", shadowOf(prompt).getMessage().toString());
        // A prompt that cannot be cancelled leaves no way past the update.
        assertFalse(shadowOf(prompt).isCancelable());
    }

    @Test
    public void recoveryByAccountNameAndIdNumberShowsNewPassword() {
        WjmmActivity wjmm = Robolectric.buildActivity(WjmmActivity.class).setup().get();
        wjmm.binding.etAccount.setText(STUDENT);
        // With an account entered, Next starts WjmmNextActivity and finishes the first screen.
        wjmm.binding.btnNext.performClick();
        Intent next = shadowOf(wjmm).getNextStartedActivity();
        assertEquals(WjmmNextActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(wjmm.isFinishing());

        WjmmNextActivity reset = Robolectric.buildActivity(WjmmNextActivity.class, next).setup().get();
        // uuid is filled once the captcha answer arrives, so the captcha is read only after that.
        waitUntil(() -> !reset.uuid.isEmpty());
        reset.binding.nameInput.setText("张三");
        reset.binding.idCardInput.setText("110101200301011234");
        // CampusServer.captchaFor gives the code the server expects for that uuid.
        reset.binding.captchaInput.setText(CampusServer.captchaFor(reset.uuid));
        reset.binding.btnReset.performClick();
        AlertDialog dialog = shownDialog();
        // The server has set a new password, and the dialog shows it in full.
        String newPassword = server.passwordOf(STUDENT);
        assertFalse("Stu12345".equals(newPassword));
        assertEquals("您的密码已经重置为: " + newPassword + " ,请您重新登录并修改密码。", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog closes the reset screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void recoveryRefusesEmptyFieldsAndWrongIdentity() {
        WjmmActivity wjmm = Robolectric.buildActivity(WjmmActivity.class).setup().get();
        assertEquals("请输入账号", toastOf(wjmm.binding.btnNext));
        assertNull(shadowOf(wjmm).getNextStartedActivity());

        // USER_NAME carries the account from the first screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WjmmNextActivity.class).putExtra("USER_NAME", STUDENT);
        WjmmNextActivity reset = Robolectric.buildActivity(WjmmNextActivity.class, intent).setup().get();
        waitUntil(() -> !reset.uuid.isEmpty());
        // The fields are checked in the order name, ID number, captcha.
        assertEquals("请输入姓名", toastOf(reset.binding.btnReset));
        reset.binding.nameInput.setText("李四");
        assertEquals("请输入身份号", toastOf(reset.binding.btnReset));
        reset.binding.idCardInput.setText("110101200301011234");
        assertEquals("请输入验证码", toastOf(reset.binding.btnReset));

        String first = reset.uuid;
        reset.binding.captchaInput.setText(CampusServer.captchaFor(first));
        // 李四 does not match the account, so the reset is refused.
        assertEquals("姓名或证件号码与账号不符", toastOf(reset.binding.btnReset));
        // A new captcha is fetched after a refusal, which gives a different uuid.
        waitUntil(() -> !first.equals(reset.uuid));
        assertEquals("Stu12345", server.passwordOf(STUDENT));
        // No dialog is left showing after the refusal.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void problemReportNeedsContentThenIsStoredAndCloses() {
        LoginWtfkActivity report = Robolectric.buildActivity(LoginWtfkActivity.class).setup().get();
        assertEquals("请输入反馈内容", toastOf(report.binding.btnCommit));
        // The empty report sends nothing to the server.
        assertTrue(server.feedback().isEmpty());
        report.binding.etContent.setText("收不到验证码");
        assertEquals("反馈成功", toastOf(report.binding.btnCommit));
        assertTrue(report.isFinishing());
        List<JSONObject> stored = server.feedback();
        assertEquals(1, stored.size());
        assertEquals("收不到验证码", stored.get(0).getString("feedBackContent"));
        assertEquals("app-forgetPass", stored.get(0).getString("fendBackSource"));
    }

    @Test
    public void passwordChangeRefusesBadInputThenUpdatesRememberedPassword() {
        signIn(STUDENT);
        // A remembered password is set up here so the test can see it updated after the change.
        SPUtils.getInstance().put(SpKeys.rememberPwdKey, true);
        SPUtils.getInstance().put(SpKeys.accountPwdKey, "Stu12345");
        UpdateMMActivity update = Robolectric.buildActivity(UpdateMMActivity.class).setup().get();
        View save = update.binding.updateButton;
        // The checks run in the order old, new, confirm, match, then strength, and each refusal
        // leaves the server's password as it was.
        assertEquals("请输入旧密码。", toastOf(save));
        update.binding.oldPasswordInput.setText("Stu12345");
        assertEquals("请输入新密码。", toastOf(save));
        update.binding.newPasswordInput.setText("abcdefgh");
        assertEquals("请输入确认密码。", toastOf(save));
        update.binding.confirmPasswordInput.setText("abcdefgx");
        assertEquals("新密码和确认密码不相同，请重新输入。", toastOf(save));
        update.binding.confirmPasswordInput.setText("abcdefgh");
        // abcdefgh has eight letters but no digit, so it is refused.
        assertEquals("密码至少由长度8位字母数字组成。", toastOf(save));
        assertEquals("Stu12345", server.passwordOf(STUDENT));

        update.binding.newPasswordInput.setText("New2024pw");
        update.binding.confirmPasswordInput.setText("New2024pw");
        assertEquals("修改成功", toastOf(save));
        assertTrue(update.isFinishing());
        assertEquals("New2024pw", server.passwordOf(STUDENT));
        // A successful change also writes the new password into accountPwdKey, so a remembered
        // sign-in uses it.
        assertEquals("New2024pw", SPUtils.getInstance().getString(SpKeys.accountPwdKey));
    }
}
