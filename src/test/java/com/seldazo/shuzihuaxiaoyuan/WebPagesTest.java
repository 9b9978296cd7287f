/*
 * Robolectric tests of the web screens. Service pages load by URL; notices, news and stored HTML
 * are rendered as data; the service introduction, about and privacy pages show their own HTML.
 * ScriptLog replaces Robolectric's WebView shadow so every evaluated script is kept, which lets
 * injections count the scripts that wrote the current sign-in token into localStorage. Each test
 * signs in as the student, builds a screen with the extras the app sends, and waits for the
 * WebView in llContent. It then calls onPageFinished by hand to drive token injection and reload.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.config.SpKeys;

import campusserver.CampusServer;

import com.blankj.utilcode.util.SPUtils;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonGetDetailHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonLocalStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonTzggStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.fw.FwDetailActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.AboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

/** The web pages, their HTML and the token put into a page's localStorage. */
@Config(shadows = WebPagesTest.ScriptLog.class)
public class WebPagesTest extends AppTest {
    private static final String BASE = "http://campus-server.example:8080";
    /**
     * The start of an img tag as the screens rewrite it; tests append the query and the closing
     * quote expected for each image.
     */
    private static final String FITTED = "<img style=\"max-width:100%;height:auto\" src=\"" + BASE + "/img/placeholder";

    /** Keeps every script a WebView evaluates (the shadow keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static so that tests can read it without the shadow instance. Because it outlives each
         * test, signInStudent clears it first.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps the stock shadow's own record of the last script and its
            // handling of the callback.
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void signInStudent() {
        ScriptLog.scripts.clear();
        signIn(STUDENT);
    }

    private static WebView web(ViewGroup content) {
        // The WebView is taken to be the first child of the content container; null means it has
        // not been added yet.
        return content.getChildCount() == 0 ? null : (WebView) content.getChildAt(0);
    }

    private static WebView webLoading(ViewGroup content, String url) {
        // Matches the exact last loaded URL, so a view that loaded something else keeps the wait
        // going.
        waitUntil(() -> web(content) != null && url.equals(shadowOf(web(content)).getLastLoadedUrl()));
        return web(content);
    }

    private static LoadDataWithBaseURL htmlShown(ViewGroup content) {
        waitUntil(() -> web(content) != null && shadowOf(web(content)).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web(content)).getLastLoadDataWithBaseURL();
    }

    private static void finished(WebView view, String url) {
        // Robolectric never finishes page loads itself, so tests call the registered client's
        // onPageFinished with whatever URL they want to simulate.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    private static long injections() {
        String token = SPUtils.getInstance().getString(SpKeys.tokenKey);
        // A script counts only if it sets the apptoken key and contains the token read at call
        // time. Two such scripts, for example, give 2.
        return ScriptLog.scripts.stream().filter(s -> s.contains("localStorage.setItem('apptoken',") && s.contains(token)).count();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void servicePageLoadsReturnUrlAndInjectsTokenOnceThenReloads() {
        // As HomeFragment / FwFragment send it: the service id as a String, no TYPE.
        CommonGetDetailHttpWebActivity page = Robolectric.buildActivity(CommonGetDetailHttpWebActivity.class,
                intent(CommonGetDetailHttpWebActivity.class).putExtra("PARAMS_ID", "101").putExtra("TITLE", "学生请假")).setup().get();
        // Without TYPE, service id 101 maps to the service page URL with no personal flag.
        WebView view = webLoading(page.binding.llContent, BASE + "/page/service?id=101");
        assertEquals(0, injections());
        finished(view, BASE + "/page/service?id=101");
        assertEquals(1, injections());
        // The first finish on the app's origin injects the token and reloads once. The second
        // finish, from that reload, does neither, so both happen once per screen.
        assertEquals(1, shadowOf(view).getReloadInvocations());
        finished(view, BASE + "/page/service?id=101");
        assertEquals(1, injections());
        assertEquals(1, shadowOf(view).getReloadInvocations());
    }

    @Test
    public void personalServicePageAndRefusedService() {
        CommonGetDetailHttpWebActivity personal = Robolectric.buildActivity(CommonGetDetailHttpWebActivity.class,
                intent(CommonGetDetailHttpWebActivity.class).putExtra("PARAMS_ID", "601").putExtra("TYPE", 1)).setup().get();
        // TYPE 1 adds personal=1 to the service URL.
        webLoading(personal.binding.llContent, BASE + "/page/service?id=601&personal=1");

        CommonGetDetailHttpWebActivity missing = Robolectric.buildActivity(CommonGetDetailHttpWebActivity.class,
                intent(CommonGetDetailHttpWebActivity.class).putExtra("PARAMS_ID", "999")).setup().get();
        // For the unknown id 999 the server's refusal is toasted and no WebView is added.
        assertEquals("服务不存在", latestToast());
        assertEquals(null, web(missing.binding.llContent));
    }

    @Test
    public void noticeAndNewsDetailsShowServerHtmlWithFittedImages() {
        // As HomeFragment / NewsActivity send a notice: its id as a String.
        CommonTzggStringWebActivity notice = Robolectric.buildActivity(CommonTzggStringWebActivity.class,
                intent(CommonTzggStringWebActivity.class).putExtra("TITLE", "通知").putExtra("PARAMS_ID", "1")).setup().get();
        LoadDataWithBaseURL shown = htmlShown(notice.binding.llContent);
        assertTrue(shown.data, shown.data.contains("现将运动会报名有关事项通知如下"));
        // Images in the server HTML are rewritten to fit the screen width, keeping their source
        // URL.
        assertTrue(shown.data, shown.data.contains(FITTED + "?w=600&h=300&text=Notice%201\""));
        // Rendered HTML gets about:blank as its base URL.
        assertEquals("about:blank", shown.baseUrl);

        CommonStringWebActivity news = Robolectric.buildActivity(CommonStringWebActivity.class,
                intent(CommonStringWebActivity.class).putExtra("PARAMS_ID", "3")).setup().get();
        shown = htmlShown(news.binding.llContent);
        assertTrue(shown.data, shown.data.contains("图书馆开放时间调整活动顺利举行"));
        assertTrue(shown.data, shown.data.contains(FITTED + "?w=600&h=300&text=Article%203\""));
    }

    @Test
    public void webPageGetsTokenOnlyForItsOwnOriginAndOnce() {
        // As HomeFragment / NewsActivity send a news item: its link URL.
        String url = BASE + "/page/article?id=2";
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class,
                intent(CommonWebActivity.class).putExtra("TITLE", "新闻").putExtra("URL", url)).setup().get();
        WebView view = webLoading(page.binding.llContent, url);
        // The origin check compares scheme, host and port. A different host, https instead of
        // http, and a URL without the port are all rejected, so nothing is injected or reloaded.
        finished(view, "http://other.example:8080/page/article?id=2");
        finished(view, "https://campus-server.example:8080/page/article?id=2");
        finished(view, "http://campus-server.example/page/article?id=2");
        assertEquals(0, injections());
        assertEquals(0, shadowOf(view).getReloadInvocations());
        // A different path on the same origin still qualifies, so this finish injects even though
        // it is not the loaded URL.
        finished(view, BASE + "/page/article?id=3");
        assertEquals(1, injections());
        assertEquals(1, shadowOf(view).getReloadInvocations());
        // Once the token is injected, later finishes on the origin do nothing, including the one
        // for the loaded URL.
        finished(view, url);
        assertEquals(1, injections());
        assertEquals(1, shadowOf(view).getReloadInvocations());
    }

    @Test
    public void thirdPartyServiceOpensAfterFirstPageAndGetsTokenForItsOriginOnce() {
        // As FwDetailActivity sends it.
        CommonHttpWebActivity page = Robolectric.buildActivity(CommonHttpWebActivity.class,
                intent(CommonHttpWebActivity.class).putExtra("PARAMS_ID", "101").putExtra("TITLE", "学生请假")).setup().get();
        WebView first = web(page.binding.llContent);
        // This screen first loads an empty URL and opens the service page only after that first
        // page finishes.
        assertEquals("", shadowOf(first).getLastLoadedUrl());
        finished(first, "about:blank");
        String returnUrl = BASE + "/page/service?id=101";
        WebView view = webLoading(page.binding.llContent, returnUrl);
        // The service page reuses the single WebView, so the container still holds one child.
        assertEquals(1, page.binding.llContent.getChildCount());
        finished(view, "http://other.example/page/service?id=101");
        assertEquals(0, injections());
        finished(view, returnUrl);
        assertEquals(1, injections());
        assertEquals(1, shadowOf(view).getReloadInvocations());
        finished(view, returnUrl);
        assertEquals(1, injections());
        assertEquals(1, shadowOf(view).getReloadInvocations());
        assertEquals(view, web(page.binding.llContent));
    }

    @Test
    public void storedHtmlIsShownAndRemovedOnClose() {
        // The HTML reaches this screen through the HTML_DATA preference, not through an extra.
        SPUtils.getInstance().put("HTML_DATA", "<p>课程表</p><img src=\"" + BASE + "/img/placeholder?w=8\">");
        ActivityController<CommonLocalStringWebActivity> controller = Robolectric.buildActivity(CommonLocalStringWebActivity.class,
                intent(CommonLocalStringWebActivity.class).putExtra("TITLE", "详情")).setup();
        LoadDataWithBaseURL shown = htmlShown(controller.get().binding.llContent);
        // The stored markup is shown with its image tag in fitted form, keeping the original w=8
        // query.
        assertEquals("<p>课程表</p>" + FITTED + "?w=8\">", shown.data);
        controller.recreate(); // a rotation keeps the stored page
        assertEquals(shown.data, htmlShown(controller.get().binding.llContent).data);
        // Only destroying the screen removes the stored page; recreating it above kept the page.
        controller.pause().stop().destroy();
        assertFalse(SPUtils.getInstance().contains("HTML_DATA"));
    }

    @Test
    public void serviceIntroductionShowsNameAndDescriptionAndApplyOpensServicePage() {
        FwDetailActivity detail = Robolectric.buildActivity(FwDetailActivity.class,
                intent(FwDetailActivity.class).putExtra("ID", 203)).setup().get();
        LoadDataWithBaseURL shown = htmlShown(detail.binding.llContent);
        assertEquals("考试安排", detail.binding.tvFwName.getText().toString());
        // The description and a sized image are shown together as one HTML string.
        assertEquals("查看考试时间、考场与座位号。" + FITTED + "?w=600&h=300&text=203\" height=\"300\">", shown.data);
        detail.binding.btnOpen.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonHttpWebActivity.class.getName(), next.getComponent().getClassName());
        // Apply passes the int ID on as the String PARAMS_ID, with the service name as TITLE.
        assertEquals("203", next.getStringExtra("PARAMS_ID"));
        assertEquals("考试安排", next.getStringExtra("TITLE"));
    }

    @Test
    public void aboutAndPrivacyShowTheirOwnHtml() {
        // As MyFragment sends it for the privacy policy.
        AboutActivity privacy = Robolectric.buildActivity(AboutActivity.class,
                intent(AboutActivity.class).putExtra("TITLE", "隐私政策")).setup().get();
        String html = htmlShown(privacy.binding.llContent).data;
        // The TITLE extra chooses which HTML the screen shows, and each page starts with its own
        // heading.
        assertTrue(html, html.startsWith("<h3>隐私政策</h3>"));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                intent(AboutActivity.class).putExtra("TITLE", "关于我们")).setup().get();
        html = htmlShown(about.binding.llContent).data;
        // The about page must include the value that CampusServer.getVersion returns.
        assertTrue(html, html.startsWith("<h3>关于我们</h3>") && html.contains("当前版本：" + CampusServer.getVersion()));
    }
}
