package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.config.SpKeys;

import campusserver.CampusServer;

import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh stand-in backend on port 8080, which the hosts file names campus-server.example. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String STUDENT = "20210001";
    public static final String TEACHER = "T1001";
    protected CampusServer server;

    /** SPUtils keeps its preferences in a static cache that outlives each test's application. */
    @Before
    public void startServer() {
        SPUtils.getInstance().clear();
        server = CampusServer.start(8080);
    }

    @After
    public void stopServer() {
        server.stop();
        CampusServer.setVersion("1.0");
        SPUtils.getInstance().clear();
    }

    /** Runs the main looper until the condition holds, as the answers arrive from the server. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** The text of the latest toast, shown by the app's toast helpers. */
    public static String latestToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text == null) {
            text = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText();
        }
        return text.toString();
    }

    /** Stores what a sign-in stores, so a test can start behind it. */
    public void signIn(String account) {
        SPUtils.getInstance().put(SpKeys.accountKey, account);
        SPUtils.getInstance().put(SpKeys.tokenKey, server.issueToken(account));
    }
}
