/*
 * Checks the list screens against CampusServer: the service grid in MoreFwActivity, paged messages
 * that expand and are marked read, notices paged to their end and opened by id, and news rows
 * opened by link. Paging is driven the way a person would drive it, by scrolling to the end so the
 * load-more footer binds. server.hits counts requests to show what was or was not sent.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonTzggStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.fw.MoreFwActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.MessageListActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.news.NewsActivity;
import com.seldazo.shuzihuaxiaoyuan.model.MessageModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ListsTest extends AppTest {

    /** Scrolls the list to its end, as a person does; the footer's binding asks for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling to the last position binds the load-more footer, and idling lets that binding
        // run and send the next page request.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives a request the app may have sent time to reach the server, and its answer time to come back. */
    private static void settle() throws InterruptedException {
        // The server answers outside the main looper, so real time must pass before idling can
        // deliver its reply.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NewsActivity news(String title) {
        // The TITLE extra picks the list: 通知公告 loads notices and 新闻资讯 loads news.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("TITLE", title);
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    @Test
    public void moreServicesShowsTwoTabsAndFourColumnGrid() {
        signIn(STUDENT);
        MoreFwActivity more = Robolectric.buildActivity(MoreFwActivity.class).setup().get();
        assertEquals(2, more.binding.tabLayout.getTabCount());
        assertEquals("全员", more.binding.tabLayout.getTabAt(1).getText().toString());
        GridLayoutManager grid = (GridLayoutManager) more.binding.rvFwList.getLayoutManager();
        assertEquals(4, grid.getSpanCount());
        // The 20 items count the title rows as well as the service cells.
        assertEquals(20, more.adapter.getItemCount());
        // Rows: title (0), cells 1-4, cells 5-7, title (8), ...
        assertEquals(0, grid.getSpanSizeLookup().getSpanGroupIndex(0, 4));
        // Title rows span all four columns, so the row of cells 5 to 7 ends one short and the
        // title at position 8 starts group 3.
        assertEquals(2, grid.getSpanSizeLookup().getSpanGroupIndex(7, 4));
        assertEquals(3, grid.getSpanSizeLookup().getSpanGroupIndex(8, 4));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = more.binding.rvFwList;
        // Title rows are bound as a bare TextView, and service cells as a layout holding
        // item_name.
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView instanceof TextView);
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_name) != null);
    }

    @Test
    public void messagesPageExpandAndMarkReadOnce() throws Exception {
        signIn(STUDENT);
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        waitUntil(() -> list.adapter.getData().size() == 10);
        scrollToEnd(list.binding.rvList);
        // The second page holds 3 messages, 13 in all, after which load-more reports End.
        waitUntil(() -> list.adapter.getData().size() == 13);
        assertEquals(LoadMoreStatus.End, list.adapter.getLoadMoreModule().getLoadMoreStatus());

        list.binding.rvList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        MessageModel.DataBean first = list.adapter.getData().get(0);
        // sender_isread is 1 before the row is opened and 2 after.
        assertEquals("1", first.getSender_isread());
        View row = list.binding.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.tv_content).getVisibility());
        // Expanding an unread row shows tv_content and sends updateMessageUrl, and the server
        // stores 2 for that message.
        row.findViewById(R.id.tv_ckxq).performClick();
        waitUntil(() -> "2".equals(list.adapter.getData().get(0).getSender_isread()));
        assertEquals("2", server.messagesOf(STUDENT).get(0).getString("sender_isread"));
        shadowOf(Looper.getMainLooper()).idle();
        row = list.binding.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_content).getVisibility());

        // Collapse and expand again: the row is read now, so nothing more is sent.
        row.findViewById(R.id.tv_ckxq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ckxq).performClick();
        settle();
        // Only one update reached the server over two expands. Message 1 in the server's list
        // stays unread, so only the opened row changed.
        assertEquals(1, server.hits(ApiUrls.updateMessageUrl));
        assertEquals("1", server.messagesOf(STUDENT).get(1).getString("sender_isread"));
    }

    @Test
    public void noticesLoadMoreUntilLastPageAndOpenDetail() throws Exception {
        signIn(STUDENT);
        NewsActivity notices = news("通知公告");
        BaseLoadMoreModule loadMore = notices.adapter.getLoadMoreModule();
        waitUntil(() -> notices.adapter.getData().size() == 10);
        scrollToEnd(notices.binding.rvList);
        waitUntil(() -> notices.adapter.getData().size() == 20);
        scrollToEnd(notices.binding.rvList);
        // Pages of 10, 10 and 3 give 23, and load-more then reports End.
        waitUntil(() -> notices.adapter.getData().size() == 23);
        assertEquals(LoadMoreStatus.End, loadMore.getLoadMoreStatus());
        scrollToEnd(notices.binding.rvList);
        settle();
        // A scroll after End sends no fourth notice request, and the list keeps 23 rows.
        assertEquals(3, server.hits(ApiUrls.noticeListUrl));
        assertEquals(23, notices.adapter.getData().size());

        // Position 21 is the 22nd notice. Its notice_id 22 is sent as the String "22" in
        // PARAMS_ID, and its title, ending （第22号）, is sent as TITLE.
        notices.binding.rvList.findViewHolderForAdapterPosition(21).itemView.performClick();
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(CommonTzggStringWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("22", detail.getStringExtra("PARAMS_ID"));
        assertEquals(notices.adapter.getData().get(21).getNotice_title(), detail.getStringExtra("TITLE"));
        assertTrue(detail.getStringExtra("TITLE").endsWith("（第22号）"));
    }

    @Test
    public void newsListOpensTheArticleLink() {
        signIn(STUDENT);
        NewsActivity list = news("新闻资讯");
        waitUntil(() -> list.adapter.getData().size() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // The first news title shown in item_content starts with 校园新闻：.
        TextView firstTitle = list.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_content);
        assertTrue(firstTitle.getText().toString().startsWith("校园新闻："));
        list.binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // Tapping a news row opens CommonWebActivity with the row's link in URL, here ending
        // /page/article?id=1.
        assertTrue(page.getStringExtra("URL").endsWith("/page/article?id=1"));
    }
}
