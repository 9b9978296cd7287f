/*
 * Robolectric tests of the start screens. The guide screen hands off to login after a delay, and
 * the login screen fetches a captcha and signs in against the campus server on port 8080 that
 * AppTest provides. A successful sign-in remembers the account and password, and a server refusal
 * or an unparsable reply is shown as a toast. Each test builds its activity through Robolectric
 * and either advances the main looper clock or waits on a condition.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.config.SpKeys;

import com.blankj.utilcode.util.SPUtils;
import com.seldazo.shuzihuaxiaoyuan.activity.login.GuideActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.LoginActivity;

import campusserver.CampusServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartAndSignInTest extends AppTest {

    @Test
    public void guideOpensLoginAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SzxyApplication);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Nothing may start before the looper clock moves, so a guide screen that forwarded at
        // once would fail here.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        // Advancing the paused main looper by exactly two seconds runs the delayed posts due by
        // then, so the login screen must be queued within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signInWithIssuedCaptchaOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The captcha request is asynchronous, and a non-empty uuid marks its answer. The image
        // drawable is checked only after that.
        waitUntil(() -> !login.uuid.isEmpty());
        assertNotNull(login.binding.tvYzm.getDrawable());
        login.binding.etAccount.setText(STUDENT);
        login.binding.etPwd.setText("Stu12345");
        // The answer is asked of the server for the uuid this screen received, so it matches
        // whichever captcha was issued.
        login.binding.etYzm.setText(CampusServer.captchaFor(login.uuid));
        login.binding.cbPwd.setChecked(true);
        login.binding.btnLogin.performClick();
        // The login screen finishing is the sign that the sign-in round trip ended and the next
        // screen was started.
        waitUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(STUDENT, SPUtils.getInstance().getString(SpKeys.accountKey));
        assertTrue(SPUtils.getInstance().getBoolean(SpKeys.rememberPwdKey));
        // A fresh login screen reads the stored preferences, so its password field shows that the
        // remember-password box took effect.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Stu12345", again.binding.etPwd.getText().toString());
    }

    @Test
    public void wrongPasswordOrCaptchaShowsServerMessageAndNewCaptcha() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etAccount.setText(STUDENT);
        // Each row holds a password, a captcha override (null means use the issued answer) and the
        // expected toast. Row one has a valid captcha, so only the password fails; row two has the
        // valid password and the captcha "x".
        String[][] tries = {{"wrong-pass", null, "用户不存在/密码错误"}, {"Stu12345", "x", "验证码错误"}};
        for (String[] attempt : tries) {
            waitUntil(() -> !login.uuid.isEmpty());
            String first = login.uuid;
            login.binding.etPwd.setText(attempt[0]);
            login.binding.etYzm.setText(attempt[1] != null ? attempt[1] : CampusServer.captchaFor(first));
            login.binding.btnLogin.performClick();
            // A failed attempt must fetch a new captcha, so the loop waits for uuid to differ from
            // the one just used before it reads the toast. The next pass then uses that new uuid.
            waitUntil(() -> !first.equals(login.uuid));
            assertEquals(attempt[2], latestToast());
        }
        assertTrue(!login.isFinishing());
        // The empty token shows that neither refusal stored one.
        assertEquals("", SPUtils.getInstance().getString(SpKeys.tokenKey));

        server.stop(); // a captcha answer that is no JSON shows the parse error
        // The replacement server binds the same port 8080 the app talks to, which is why the
        // campus server is stopped first.
        HttpServer garbled = HttpServer.create(new InetSocketAddress(8080), 0);
        garbled.createContext("/", ex -> { ex.sendResponseHeaders(200, 0); ex.getResponseBody().write("<html>".getBytes()); ex.close(); });
        garbled.start();
        try {
            // Clearing earlier toasts leaves latestToast only the one raised by this captcha
            // refresh.
            ShadowToast.reset();
            // Tapping the captcha image requests a new captcha, which now gets "<html>" with
            // status 200.
            login.binding.tvYzm.performClick();
            assertEquals("数据解析失败", latestToast());
        } finally {
            garbled.stop(0);
            // Restarting the campus server in finally keeps later tests working even if the
            // assertion above fails.
            server = CampusServer.start(8080);
        }
    }
}
