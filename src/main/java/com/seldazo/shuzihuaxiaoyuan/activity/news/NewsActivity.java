package com.seldazo.shuzihuaxiaoyuan.activity.news;

import app.base.BaseActivity;
import app.config.ApiUrls;
import app.image.JsonParser;
import app.ui.binding.NewsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
                showListLoadFailed(adapter, page);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                XyxwModel xyxwModel = JsonParser.fromJson(response.body(), XyxwModel.class);
                if (xyxwModel == null) {
                    ToastUtils.showLong(R.string.net_parse_err_str);
                    showListLoadFailed(adapter, page);
                    return;
                }
                if (xyxwModel.getCode() == 200) {
                    showPage(page, xyxwModel.getData());
                } else {// 显示错误的字样
                    ToastUtils.showLong(xyxwModel.getMsg());
                    showListLoadFailed(adapter, page);
                }
            }
        });
    }

    /**
     * A page shorter than PAGE_SIZE ends the load-more, as a full page of 10 is what HomeFragment
     * takes to mean more may exist.
     */
    public final void showPage(int page, List<XyxwModel.DataBean> data) {
        pageNum = page;
        showListPage(adapter, page, data, data == null || data.size() < PAGE_SIZE);
    }

    /**
     * Opens the same detail screens, with the same extras, as a tap on HomeFragment's lists: a
     * notice opens its content by id, a news item opens its link.
     */
    private void onNewsItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        XyxwModel.DataBean item = adapter.getItem(position);
        if (isNotice()) {
            Intent intent = new Intent(NewsActivity.this, CommonTzggStringWebActivity.class);
            intent.putExtra("TITLE", item.getNotice_title());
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
