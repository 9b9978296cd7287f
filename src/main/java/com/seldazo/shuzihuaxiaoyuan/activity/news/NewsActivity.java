package com.seldazo.shuzihuaxiaoyuan.activity.news;

import app.base.BaseActivity;
import app.config.ApiUrls;
import app.image.JsonParser;
import app.ui.binding.NewsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.campus.app.ui.news.NewsListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonTzggStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonWebActivity;
import com.seldazo.shuzihuaxiaoyuan.model.XyxwModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 通知公告 / 新闻资讯 列表（首页"查看更多"）
 */
public class NewsActivity extends BaseActivity {

    /** 每页条数，与首页一致 */
    public static final int PAGE_SIZE = 10;

    public NewsBinding binding;
    public NewsListAdapter adapter;
    /**
     * "通知公告" lists notices. Any other title lists news, the same rule HomeFragment's tabs use.
     */
    public String title;
    /**
     * Last page shown; 0 until the first page arrives. The next load-more asks for pageNum + 1.
     */
    public int pageNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("TITLE");
        binding = NewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, title, true);
        initView();
        loadNewsList(1);
    }

    public final void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsActivity.this);
        binding.rvList.setLayoutManager(linearLayoutManager);
        adapter = new NewsListAdapter();
        // The adapter fills notice rows or news rows by this title.
        adapter.setType(title);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onNewsItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    private boolean isNotice() {
        return "通知公告".equals(title);
    }

    private void onLoadMore() {
        loadNewsList(pageNum + 1);
    }

    /**
     * Same endpoints and params as HomeFragment's lists: notices send pageNum and pageSize, news
     * also send type_name "新闻资讯".
     */
    public final void loadNewsList(int page) {
        HttpParams params = new HttpParams();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        String url;
        if (isNotice()) {
            url = ApiUrls.noticeListUrl;
        } else {
            params.put("type_name", "新闻资讯");
            url = ApiUrls.articleListUrl;
        }

        getWithAuth(ApiUrls.buildUrl(url), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(R.string.net_err_str);
                showLoadFailed(page);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                XyxwModel xyxwModel = JsonParser.fromJson(response.body(), XyxwModel.class);
                if (xyxwModel == null) {
                    ToastUtils.showLong(R.string.net_parse_err_str);
                    showLoadFailed(page);
                    return;
                }
                if (xyxwModel.getCode() == 200) {
                    showPage(page, xyxwModel.getData());
                } else {// 显示错误的字样
                    ToastUtils.showLong(xyxwModel.getMsg());
                    showLoadFailed(page);
                }
            }
        });
    }

    /**
     * The first page replaces the list, later pages are appended. A page shorter than PAGE_SIZE
     * ends the load-more, as a full page of 10 is what HomeFragment takes to mean more may exist.
     */
    public final void showPage(int page, List<XyxwModel.DataBean> data) {
        pageNum = page;
        if (page == 1) {
            adapter.setList(data);
            if (CollectionUtils.isEmpty(data)) {
                adapter.setEmptyView(R.layout.recycler_view_empty_view);
            }
        } else if (data != null) {
            adapter.addData(data);
        }

        if (data == null || data.size() < PAGE_SIZE) {
            // A single short first page needs no "no more" footer.
            adapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * A failed first page shows the empty view; a failed later page lets the footer offer a retry,
     * and pageNum stays so the retry asks for the same page.
     */
    public final void showLoadFailed(int page) {
        if (page == 1) {
            adapter.setEmptyView(R.layout.recycler_view_empty_view);
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Opens the same detail screens, with the same extras, as a tap on HomeFragment's lists: a
     * notice opens its content by id, a news item opens its link.
     */
    private void onNewsItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        XyxwModel.DataBean item = adapter.getItem(position);
        if (isNotice()) {
            Intent intent = new Intent(NewsActivity.this, CommonTzggStringWebActivity.class);
            intent.putExtra("TITLE", item.getTitle());
            intent.putExtra("PARAMS_ID", item.getNotice_id() + "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(NewsActivity.this, CommonWebActivity.class);
            intent.putExtra("TITLE", item.getTitle());
            intent.putExtra("URL", item.getLinkurl());
            startActivity(intent);
        }
    }
}
