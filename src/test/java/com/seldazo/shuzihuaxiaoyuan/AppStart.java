/*
 * Starts the app at GuideActivity and follows the activity it starts. It then prints that screen's
 * visible view tree with each TextView's text and hint, so a run shows where launch lands.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldazo.shuzihuaxiaoyuan.activity.login.GuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: launches GuideActivity as the launcher does and prints the screen it reaches. */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Runs what GuideActivity posted on the main looper within two seconds; the started intent
        // is read only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(guide).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // With an always-true condition, this idles the main looper once for 20 ms, so the
        // screen's first posted work runs before printing.
        waitUntil(() -> true);
        System.out.println("Reached " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\" " + ((TextView) view).getHint() : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
