/*
 * Drives HomeActivity after a stored sign-in. It checks the three-page pager and tab icons, the
 * two-press back exit, the profile dialog shown to the student account but not the teacher's, and
 * that the push alias is registered once per account. Each test builds a fresh activity through
 * startHome.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.config.SpKeys;

import com.blankj.utilcode.util.SPUtils;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.ModifyDataActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    private HomeActivity startHome(String account) {
        signIn(account);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Reads the resource id the ImageView's drawable was created from, so each tab icon is
     * compared by resource rather than by image.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void threePagesStartOnHomeAndTabsFollowThePage() {
        HomeActivity home = startHome(STUDENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.binding.vpPage.getAdapter().getItemCount());
        // The pager opens on index 1, the middle page; rlMidd shows there and rlMiddMin is hidden.
        assertEquals(1, home.binding.vpPage.getCurrentItem());
        assertEquals(View.VISIBLE, home.binding.rlMidd.getVisibility());
        assertEquals(View.GONE, home.binding.rlMiddMin.getVisibility());

        // Tapping a side tab moves to its page, switches that tab to its _cur icon and swaps
        // rlMidd for rlMiddMin. rlMiddMin then brings back page 1 and the plain icons.
        home.binding.rlFw.performClick();
        assertEquals(0, home.binding.vpPage.getCurrentItem());
        assertEquals(R.mipmap.sjxy_service_cur, icon(home.binding.ivMenuFw));
        assertEquals(R.mipmap.sjxy_my, icon(home.binding.ivMenuMy));
        assertEquals(View.GONE, home.binding.rlMidd.getVisibility());
        assertEquals(View.VISIBLE, home.binding.rlMiddMin.getVisibility());

        home.binding.rlMy.performClick();
        assertEquals(2, home.binding.vpPage.getCurrentItem());
        assertEquals(R.mipmap.sjxy_service, icon(home.binding.ivMenuFw));
        assertEquals(R.mipmap.sjxy_my_cur, icon(home.binding.ivMenuMy));
        assertEquals(View.VISIBLE, home.binding.rlMiddMin.getVisibility());

        home.binding.rlMiddMin.performClick();
        assertEquals(1, home.binding.vpPage.getCurrentItem());
        assertEquals(R.mipmap.sjxy_service, icon(home.binding.ivMenuFw));
        assertEquals(R.mipmap.sjxy_my, icon(home.binding.ivMenuMy));
        assertEquals(View.VISIBLE, home.binding.rlMidd.getVisibility());
        assertEquals(View.GONE, home.binding.rlMiddMin.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = startHome(TEACHER);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.dispatchKeyEvent(back);
        assertEquals("双击退出应用", latestToast());
        // The first press only warns and leaves the activity open.
        assertFalse(home.isFinishing());
        // a back press more than 2 s later (the app reads the wall clock) only warns again
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Clearing the shadow's toasts makes latestToast wait for the toast of the next press
        // instead of returning the earlier one.
        ShadowToast.reset();
        home.dispatchKeyEvent(back);
        assertEquals("双击退出应用", latestToast());
        assertFalse(home.isFinishing());
        // This press comes within two seconds of the one before it, so the activity finishes.
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void incompleteStudentProfileLeadsToModifyData() {
        startHome(TEACHER); // a teacher's account (length <= 6) is not asked
        // A second of idling gives the teacher's start time to show a dialog, and none appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        HomeActivity home = startHome(STUDENT);
        // The student account, eight characters long, gets the dialog once the server's answer has
        // been handled.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的信息未补录，请您完成信息补录！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ModifyDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("个人信息补录", next.getStringExtra("TITLE"));
    }

    @Test
    public void pushAliasRegisteredOncePerAccount() {
        startHome(STUDENT);
        // The stored alias is the fixed prefix lzxdzyxy joined to the account, for example
        // lzxdzyxy20210001, and jpushCreateKey is true once it is set.
        waitUntil(() -> ("lzxdzyxy" + STUDENT).equals(SPUtils.getInstance().getString(SpKeys.jpushAliasKey)));
        assertTrue(SPUtils.getInstance().getBoolean(SpKeys.jpushCreateKey));
        // -1 marks the sequence key. A second start with the same account leaves it at -1, showing
        // that no new alias request was made.
        SPUtils.getInstance().put(SpKeys.jpushSeqKey, -1);
        startHome(STUDENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, SPUtils.getInstance().getInt(SpKeys.jpushSeqKey));
        // A different account replaces the alias with its own.
        startHome(TEACHER);
        waitUntil(() -> ("lzxdzyxy" + TEACHER).equals(SPUtils.getInstance().getString(SpKeys.jpushAliasKey)));
    }
}
