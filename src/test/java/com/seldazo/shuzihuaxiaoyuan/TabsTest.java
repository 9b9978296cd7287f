/*
 * Robolectric tests of HomeActivity's three tabs and of the search panel's placement. The home tab
 * has a banner, shortcut services, notices and news, and a search; the services tab groups
 * services by type and lets large groups expand; the personal tab shows the profile, links and
 * sign-out. The page helper signs in, builds HomeActivity, taps a tab and returns that fragment's
 * view once it exists. Tests then wait for adapter data from the server, tap rows, and check the
 * started activity and its extras through started and assertServicePage. The home field is set by
 * page and read by fragment and started, so page must run first in each test.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SpKeys;
import app.home.adapter2.ServiceGroupAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonGetDetailHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonTzggStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.LoginActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.UpdateMMActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.AboutActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.FeedbackListActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.MessageListActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.ModifyDataActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.news.NewsActivity;
import com.seldazo.shuzihuaxiaoyuan.fragments.SearchDialogFragment;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TabsTest extends AppTest {
    /**
     * Set by page and used by fragment, started and the search panel test; each call to page
     * replaces it.
     */
    private HomeActivity home;

    /** Signs in, starts HomeActivity as LoginActivity does, taps the given tab and returns its page. */
    private View page(String account, int index) {
        signIn(account);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        (index == 0 ? home.binding.rlFw : index == 2 ? home.binding.rlMy : home.binding.rlMidd).performClick();
        // The tab fragment appears only after the tap, so the wait covers both the fragment
        // existing under its tag and its view being created.
        waitUntil(() -> fragment(index) != null && fragment(index).getView() != null);
        return fragment(index).requireView();
    }

    private Fragment fragment(int index) {
        // Looks up the tab fragment by tag "f" plus the index, e.g. "f2" for index 2; it is null
        // until added.
        return home.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    private static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // The cast assumes the list's adapter is a BaseQuickAdapter. It is null before any adapter
        // is set, which several waits check for.
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Waits until the list shows the row at position and returns the row. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView lays out rows only after the data arrives, so the holder can be null until
        // then.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The activity the last tap started, checked against its class. */
    private Intent started(Class<?> cls) {
        // Idling the main looper first lets click handlers that post their startActivity run
        // before the shadow is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next intent off the shadow's queue, so successive taps are checked
        // in order, one started call per tap.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private void assertServicePage(String id, String title) {
        Intent next = started(CommonGetDetailHttpWebActivity.class);
        // Service pages carry the service id as a String extra and its name under TITLE.
        assertEquals(id, next.getStringExtra("PARAMS_ID"));
        assertEquals(title, next.getStringExtra("TITLE"));
    }

    @Test
    public void homeTabShowsBannerServicesNoticesAndNews() {
        View page = page(TEACHER, 1);
        Banner<?, ?> banner = page.findViewById(R.id.top_banner);
        // The banner adapter is set asynchronously; four real items are expected, which excludes
        // any looping copies the banner adds.
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 4);
        RecyclerView services = list(page, R.id.fw_list);
        waitUntil(() -> adapter(services).getData().size() == 8); // 25 services, the first 8 shown
        assertEquals("课表查询", text(row(services, 0), R.id.item_name));
        // Tapping the first shortcut must open the service page for id 201.
        row(services, 0).performClick();
        assertServicePage("201", "课表查询");

        RecyclerView news = list(page, R.id.rv_news);
        // The footer arrives together with the data, so its presence marks the notice list as
        // loaded.
        waitUntil(() -> adapter(news) != null && adapter(news).hasFooterLayout());
        assertEquals(10, adapter(news).getData().size());
        assertEquals("关于期末考试安排的通知（第7号）", text(row(news, 6), R.id.item_name));
        row(news, 6).performClick();
        Intent notice = started(CommonTzggStringWebActivity.class);
        assertEquals("7", notice.getStringExtra("PARAMS_ID"));
        assertEquals("关于期末考试安排的通知（第7号）", notice.getStringExtra("TITLE"));
        // The footer opens the full list, titled after the tab that is selected.
        adapter(news).getFooterLayout().performClick();
        assertEquals("通知公告", started(NewsActivity.class).getStringExtra("TITLE"));

        TabLayout tabs = page.findViewById(R.id.tb_tablay);
        BaseQuickAdapter<?, ?> notices = adapter(news);
        // Switching tabs replaces the adapter, so the wait compares against the notice adapter
        // kept above rather than checking only the size.
        tabs.getTabAt(1).view.performClick();
        waitUntil(() -> adapter(news) != notices && adapter(news).hasFooterLayout());
        assertEquals(10, adapter(news).getData().size());
        assertEquals("校园新闻：运动会报名 1", text(row(news, 0), R.id.item_name));
        row(news, 0).performClick();
        // News rows open their link URL in a plain web page, whereas notice rows pass only the id.
        Intent article = started(CommonWebActivity.class);
        assertEquals("http://campus-server.example:8080/page/article?id=1", article.getStringExtra("URL"));
        adapter(news).getFooterLayout().performClick();
        assertEquals("新闻资讯", started(NewsActivity.class).getStringExtra("TITLE"));

        page.findViewById(R.id.rl_message).performClick();
        started(MessageListActivity.class);
    }

    @Test
    public void homeTabSearchShowsResultsAndClearingRestores() {
        View page = page(TEACHER, 1);
        SearchView search = page.findViewById(R.id.search_view);
        RecyclerView results = list(page, R.id.search_list);
        // Submitting the query switches visibility at once, but the results arrive later.
        search.setQuery("成绩", true);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_content).getVisibility());
        waitUntil(() -> results.getAdapter() != null && adapter(results).getData().size() == 1);
        assertEquals("成绩查询", text(row(results, 0), R.id.item_name));
        row(results, 0).performClick();
        assertServicePage("202", "成绩查询");
        // Clearing the query without submitting hides the results and restores the normal content.
        search.setQuery("", false);
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void servicesTabGroupsByTypeAndLargeGroupsCollapse() {
        View page = page(TEACHER, 0);
        RecyclerView groups = list(page, R.id.fw_list);
        // Ten groups come back for the teacher; the last one is checked below.
        waitUntil(() -> adapter(groups).getData().size() == 10);
        View students = row(groups, 0); // 学生事务 (173): five services
        assertEquals("学生事务", text(students, R.id.tv_name));
        RecyclerView cells = students.findViewById(R.id.fw_list);
        TextView toggle = students.findViewById(R.id.tv_zk);
        // A group with five services starts collapsed to four cells and shows the toggle. The next
        // group, with exactly four, has no toggle.
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(4, cells.getAdapter().getItemCount());
        // Each tap switches between all cells and four, and the label changes with it.
        toggle.performClick();
        assertEquals(5, cells.getAdapter().getItemCount());
        assertEquals("收起", toggle.getText().toString());
        toggle.performClick();
        assertEquals(4, cells.getAdapter().getItemCount());
        assertEquals("展开", toggle.getText().toString());
        View teaching = row(groups, 1); // 教学教务 (174): four services, no toggle
        assertEquals("教学教务", text(teaching, R.id.tv_name));
        assertEquals(View.GONE, teaching.findViewById(R.id.tv_zk).getVisibility());
        assertEquals("其他服务", ((FwListModel) adapter(groups).getData().get(9)).getTitle());

        // The second cell of the expanded group is expected to be service 103.
        row(cells, 1).performClick();
        assertServicePage("103", "宿舍报修"); // cells follow the use count
        // Collapses the group again before the holder is rebound below.
        toggle.performClick();
        FwListModel collapsed = new FwListModel(); // the expanded row's holder, recycled for a group still collapsed
        collapsed.setData(((FwListModel) adapter(groups).getData().get(0)).getData());
        collapsed.setZkStatus("展开");
        ((ServiceGroupAdapter) groups.getAdapter()).convert((BaseViewHolder) groups.getChildViewHolder(students), collapsed);
        assertEquals("展开", toggle.getText().toString());

        SearchView search = page.findViewById(R.id.search_view);
        RecyclerView results = list(page, R.id.search_list);
        search.setQuery("校园", true);
        // On this tab a search hides the group list. Two services match, and the second one is
        // opened.
        assertEquals(View.GONE, groups.getVisibility());
        waitUntil(() -> results.getAdapter() != null && adapter(results).getData().size() == 2);
        row(results, 1).performClick();
        assertServicePage("801", "校园网自助");
        search.setQuery("", false);
        assertEquals(View.VISIBLE, groups.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        page.findViewById(R.id.rl_message).performClick();
        started(MessageListActivity.class);
    }

    @Test
    public void meTabShowsStudentOrTeacherProfile() {
        View student = page(STUDENT, 2);
        // The profile is filled in by a request, so the expected name is the signal that loading
        // ended.
        waitUntil(() -> "张三".equals(text(student, R.id.tv_name)));
        assertEquals("学生", text(student, R.id.sp_role));
        assertEquals(STUDENT, text(student, R.id.tv_account));
        assertEquals("软件技术-软件2101班", text(student, R.id.tv_address));
        // Students get the edit link and the class line; the teacher checks below expect neither.
        assertEquals(View.VISIBLE, student.findViewById(R.id.ll_edit).getVisibility());
        RecyclerView mine = list(student, R.id.rv_function);
        waitUntil(() -> adapter(mine).getData().size() == 3);
        row(mine, 0).performClick();
        assertServicePage("101", "学生请假");

        // Calling page again signs in as the teacher and builds a new HomeActivity, replacing
        // home.
        View teacher = page(TEACHER, 2);
        waitUntil(() -> "李明".equals(text(teacher, R.id.tv_name)));
        assertEquals("教师", text(teacher, R.id.sp_role));
        assertEquals(TEACHER, text(teacher, R.id.tv_account));
        assertEquals(View.GONE, teacher.findViewById(R.id.ll_address).getVisibility());
        assertEquals(View.GONE, teacher.findViewById(R.id.ll_edit).getVisibility());
        // The teacher gets two shortcut functions, where the student got three.
        waitUntil(() -> adapter(list(teacher, R.id.rv_function)).getData().size() == 2);
    }

    @Test
    public void meTabLinksAndLogout() {
        View page = page(STUDENT, 2);
        page.findViewById(R.id.ll_wtfk).performClick();
        started(FeedbackListActivity.class);
        page.findViewById(R.id.ll_xgmm).performClick();
        started(UpdateMMActivity.class);
        page.findViewById(R.id.ll_yszc).performClick();
        assertEquals("隐私政策", started(AboutActivity.class).getStringExtra("TITLE"));
        page.findViewById(R.id.ll_edit).performClick();
        assertEquals("个人信息编辑", started(ModifyDataActivity.class).getStringExtra("TITLE"));

        // Remembered credentials are stored first so that the sign-out can be seen clearing them.
        SPUtils.getInstance().put(SpKeys.rememberPwdKey, true);
        SPUtils.getInstance().put(SpKeys.accountPwdKey, "Stu12345");
        page.findViewById(R.id.btn_tc_login).performClick();
        // The sign-out button only opens a confirmation dialog; nothing is cleared until its
        // positive button is clicked.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出登录吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(LoginActivity.class);
        // After confirming, remember-password reads false, and both the account and password keys
        // are removed rather than emptied.
        assertFalse(SPUtils.getInstance().getBoolean(SpKeys.rememberPwdKey));
        assertFalse(SPUtils.getInstance().contains(SpKeys.accountKey));
        assertFalse(SPUtils.getInstance().contains(SpKeys.accountPwdKey));
    }

    @Test
    public void searchPanelSitsAtTheRightEdge() {
        page(TEACHER, 1);
        SearchDialogFragment panel = new SearchDialogFragment();
        // The panel is shown over the home page that page built. Idling lets the fragment
        // transaction commit and the dialog appear.
        panel.show(home.getSupportFragmentManager(), "search");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.getDialog().isShowing());
        WindowManager.LayoutParams attrs = panel.getDialog().getWindow().getAttributes();
        // getAbsoluteGravity turns START and END into LEFT and RIGHT for left-to-right layout, and
        // the mask keeps only horizontal bits, so either END or RIGHT passes.
        int horizontal = Gravity.getAbsoluteGravity(attrs.gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        assertEquals(Gravity.RIGHT, horizontal);
        DisplayMetrics metrics = home.getResources().getDisplayMetrics();
        // The width must be 230dp in pixels, rounded: at density 2.0 that is 460. The height must
        // be the full display height.
        assertEquals(Math.round(230 * metrics.density), attrs.width);
        assertEquals(metrics.heightPixels, attrs.height);
    }
}
