/*
 * Builds the home screen: a rotating image banner, a four-column grid of at most eight services, a
 * tabbed list that switches between notices and news, and a service search mode. onViewCreated
 * sets up the tabs, the search and message listeners and the service grid, then fires three
 * authenticated GET requests whose callbacks fill those views. Notices and news share one
 * RecyclerView: each successful response builds a fresh adapter and swaps it in, and selecting a
 * tab empties both adapters before refetching. Submitting a search hides the main content and
 * shows a separate result list, and clearing the query brings the content back.
 */
package com.seldazo.shuzihuaxiaoyuan.fragments;

import app.config.ApiUrls;
import app.adapter.ServiceListAdapter;
import app.home.adapter2.NoticeAdapter;
import app.home.adapter2.NewsAdapter;
import app.home.adapter2.ServiceItemAdapter;
import app.ui.binding.HomeFragmentBinding;
import app.image.ImageLoader;
import app.image.JsonParser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonGetDetailHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonTzggStringWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.MessageListActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.news.NewsActivity;
import com.seldazo.shuzihuaxiaoyuan.base.BaseFragment;
import com.seldazo.shuzihuaxiaoyuan.model.BannerModel;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;
import com.seldazo.shuzihuaxiaoyuan.model.XyxwModel;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Created in onCreateView and never cleared, so every other method here assumes onCreateView
     * has already run.
     */
    private HomeFragmentBinding fragmentHomeBinding;
    /**
     * Created once in initFwList, which runs before getFwList sends its request, so the success
     * callback can rely on it being non-null.
     */
    private ServiceItemAdapter fwListAdapter;
    /**
     * Null until the first successful news response, and replaced by a new instance on every later
     * one; the tab listener checks for null before using it.
     */
    private NewsAdapter newsListAdapter;
    /**
     * Same lifecycle as newsListAdapter, but for notices: null until the first successful notice
     * response, then replaced on each one.
     */
    private NoticeAdapter tzggListAdapter;

    /**
     * The Bundle is attached with setArguments, but nothing in this class reads it.
     */
    public static HomeFragment getInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentHomeBinding = HomeFragmentBinding.inflate(inflater, container, false);
        return fragmentHomeBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources once the fragment is destroyed, pairing with the start
        // and stop calls below.
        fragmentHomeBinding.topBanner.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the banner's auto-scrolling while the fragment is visible; onStop stops it again.
        fragmentHomeBinding.topBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentHomeBinding.topBanner.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initFwList must run before getFwList so fwListAdapter exists when the
        // response arrives. Adding the first tab in initTab selects it, but the listener is
        // registered after the tabs, so no selection event fires; getTzggList is therefore called
        // directly below to fill the default tab.
        initTab();
        initView();
        initFwList();
        //获取轮播图
        getBanners();
        //获取服务列表
        getFwList("");
        //网络获取数据
        getTzggList();
    }

    /**
     * 获取头部广告展示
     */
    private void getBanners() {
        HttpParams params = new HttpParams();
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.bannerListUrl), params, new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                BannerModel bannerModel = JsonParser.fromJson(response.body(), BannerModel.class);
                // An unparseable body or a code other than 200 leaves the banner empty without a
                // toast, unlike the list requests.
                if (bannerModel == null) return;
                if (bannerModel.getCode() == 200) {
                    initBanner(bannerModel.getData());
                }
            }
        });

    }

    /**
     * Inflates a new view on each call, so every addFooterView call gets its own instance; the
     * null root means the adapter's footer container supplies the layout parameters.
     */
    private View getFooterView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.recery_list_footer_view, null);
    }

    /**
     * 获取常用服务列表
     *
     * @param searchKey 搜索关键词
     */
    private void getFwList(String searchKey) {
        HttpParams params = new HttpParams();
        params.put("serviceName", searchKey);//搜索关键字
        LogUtils.e(params.toString());
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.useCountServiceListUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                FwListModel fwListModel = JsonParser.fromJson(response.body(), FwListModel.class);
                if (fwListModel == null) return;
                if (fwListModel.getCode() == 200) {
                    // Caps the grid at eight entries, two rows of four: a response with 12
                    // services shows the first 8 through subList, and one with 5 shows all 5.
                    if (fwListModel.getData().size() > 8) {
                        fwListAdapter.setList(fwListModel.getData().subList(0, 8));
                    } else {
                        fwListAdapter.setList(fwListModel.getData());
                    }
                }
            }
        });
    }

    /**
     * 获取新闻资讯列表
     */
    private void getNewsList() {
        HttpParams params = new HttpParams();
        // Requests the first page of 10; the size >= 10 check in the callback reuses this 10 to
        // decide whether a "see more" footer is worth showing.
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("type_name", "新闻资讯");
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.articleListUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                XyxwModel xyxwModel = JsonParser.fromJson(response.body(), XyxwModel.class);
                if (xyxwModel == null) {
                    ToastUtils.showLong(R.string.net_parse_err_str);
                    return;
                }
                if (xyxwModel.getCode() == 200) {
                    //初始化校园新闻列表
                    initNewsList();
                    newsListAdapter.setList(xyxwModel.getData());
                    // A full page suggests more items exist: 10 items adds the footer, 7 does not.
                    // The click listener is attached after addFooterView because the footer layout
                    // is only available once a footer has been added.
                    if (xyxwModel.getData().size() >= 10) {//添加查看更多尾布局
                        newsListAdapter.addFooterView(getFooterView());
                        setFooterXwzxOnClick(); //查看更多点击监听
                    }
                } else {// 显示错误的字样
                    ToastUtils.showLong(xyxwModel.getMsg());
                }
            }
        });
    }

    /**
     * 搜索常用服务
     *
     * @param searchKey 搜索关键词
     */
    private void getSearchFwList(String searchKey) {
        HttpParams params = new HttpParams();
        params.put("serviceName", searchKey);//搜索关键字
        LogUtils.e(params.toString());
        // Hits the same endpoint as getFwList, but the results go to the separate search list with
        // no eight-item cap.
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.useCountServiceListUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                FwListModel fwListModel = JsonParser.fromJson(response.body(), FwListModel.class);
                if (fwListModel == null) return;
                if (fwListModel.getCode() == 200) {
                    initSearchFwList(fwListModel.getData());
                }
            }
        });
    }

    /*
     * 通知公告列表
     * */
    private void getTzggList() {
        HttpParams params = new HttpParams();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.noticeListUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                // 先进行json解析
                XyxwModel xyxwModel = JsonParser.fromJson(response.body(), XyxwModel.class);
                if (xyxwModel == null) {
                    ToastUtils.showLong(R.string.net_parse_err_str);
                    return;
                }
                if (xyxwModel.getCode() == 200) {
                    //初始化-通知公告列表
                    initTzggList();
                    tzggListAdapter.setList(xyxwModel.getData());
                    // Uses the same full-page rule as the news list, with the 10 taken from
                    // pageSize.
                    if (xyxwModel.getData().size() >= 10) {
                        //添加查看更多尾布局
                        tzggListAdapter.addFooterView(getFooterView());
                        setFooterTzggOnClick();
                    }
                } else {// 显示错误的字样
                    ToastUtils.showLong(xyxwModel.getMsg());
                }
            }
        });
    }

    /**
     * 服务项点击监听
     */
    private void onServiceItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The adapter's data is cast back to the service item type. This relies on the grid
        // adapter holding FwListModel.DataBean entries.
        FwListModel.DataBean item = (FwListModel.DataBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(getContext(), CommonGetDetailHttpWebActivity.class);
        // The detail screen receives the service id under PARAMS_ID and the service name under
        // TITLE.
        intent.putExtra("PARAMS_ID", item.getId());
        intent.putExtra("TITLE", item.getServiceName());
        startActivity(intent);
    }

    /**
     * 常用服务搜索点击监听
     */
    private void onSearchServiceItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Handles a tap on the search list the same way as onServiceItemClick: it opens the same
        // detail screen with the same extras.
        FwListModel.DataBean item = (FwListModel.DataBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(getContext(), CommonGetDetailHttpWebActivity.class);
        intent.putExtra("PARAMS_ID", item.getId());
        intent.putExtra("TITLE", item.getServiceName());
        startActivity(intent);
    }

    /**
     * 新闻资讯点击监听
     */
    private void onNewsItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        XyxwModel.DataBean item = (XyxwModel.DataBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
        intent.putExtra("TITLE", item.getTitle());
        // News items open in a generic web screen using the link URL the server returned for the
        // item.
        intent.putExtra("URL", item.getLinkurl());
        startActivity(intent);
    }

    /**
     * 通知公告点击监听
     */
    private void onTzggItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        XyxwModel.DataBean item = (XyxwModel.DataBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(getActivity(), CommonTzggStringWebActivity.class);
        intent.putExtra("TITLE", item.getNotice_title());
        // Appending "" turns the id into a String, so the receiving screen reads a String extra;
        // an id of 42 is sent as "42".
        intent.putExtra("PARAMS_ID", item.getNotice_id() + "");
        startActivity(intent);
    }

    /**
     * 消息通知按钮点击监听
     */
    private void onMessageIconClick(View view) {
        startActivity(new Intent(getActivity(), MessageListActivity.class));
    }

    /**
     * 通知公告查看更多
     **/
    private void onTzggFooterClick(View v) {
        // Both "see more" footers open NewsActivity, and only the TITLE extra tells which list it
        // is for.
        Intent intent = new Intent(getActivity(), NewsActivity.class);
        intent.putExtra("TITLE", "通知公告");
        startActivity(intent);
    }

    /**
     * 设置新闻资讯查看更多
     **/
    private void onNewsFooterClick(View v) {
        Intent intent = new Intent(getActivity(), NewsActivity.class);
        intent.putExtra("TITLE", "新闻资讯");
        startActivity(intent);
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<BannerModel.DataBean> data) {
        // Each call installs a new adapter over the returned list. addBannerLifecycleObserver ties
        // the banner to this fragment's lifecycle, and the click listener is currently a no-op.
        fragmentHomeBinding.topBanner.setAdapter(new BannerImageAdapter<BannerModel.DataBean>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerModel.DataBean data, int position, int size) {
                // Each page loads its bannerUrl into the holder's ImageView, showing a placeholder
                // while the image loads.
                ImageLoader.loadPlaceholderImage(HomeFragment.this.getContext(), data.getBannerUrl(), holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setOnBannerListener((item, position) -> {
                    //轮播图点击监听
                })
                .setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * 初始化常用服务列表
     */
    private void initFwList() {
        // Four columns, so the eight-item cap in getFwList fills at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        fragmentHomeBinding.serviceList.setLayoutManager(gridLayoutManager);
        fwListAdapter = new ServiceItemAdapter();
        fragmentHomeBinding.serviceList.setAdapter(fwListAdapter);
        //设置服务项点击监听
        fwListAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(adapter, view, position));
    }

    /**
     * 初始化新闻资讯列表
     */
    private void initNewsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fragmentHomeBinding.newsList.setLayoutManager(linearLayoutManager);
        newsListAdapter = new NewsAdapter();
        fragmentHomeBinding.newsList.setAdapter(newsListAdapter);
        //设置新闻资讯点击监听
        newsListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The list's click handler delegates to onNewsItemClick, which reads news fields
            // (title and link URL).
            onNewsItemClick(adapter, view, position);
        }));
    }

    /**
     * 初始化搜索列表
     */
    private void initSearchFwList(List<FwListModel.DataBean> data) {
        // A new layout manager and adapter are created on every search, so earlier results are
        // dropped, not merged.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fragmentHomeBinding.searchList.setLayoutManager(linearLayoutManager);
        ServiceListAdapter searchAdapter = new ServiceListAdapter();
        fragmentHomeBinding.searchList.setAdapter(searchAdapter);
        //常用服务点击监听
        searchAdapter.setOnItemClickListener(((adapter, view, position) -> {
            onSearchServiceItemClick(adapter, view, position);
        }));
        //设置数据
        searchAdapter.setList(data);
        // The empty view is set only when the result is null or empty; for example, a query with
        // no matches shows the empty-view layout in place of rows.
        if (CollectionUtils.isEmpty(data)) {
            searchAdapter.setEmptyView(R.layout.recycler_view_empty_view);
        }
    }

    /**
     * 初始化 通知公告和新闻资讯 顶部tab
     */
    private void initTab() {
        {
            TabLayout.Tab tab = fragmentHomeBinding.tabLayout.newTab();
            tab.setText("通知公告");
            fragmentHomeBinding.tabLayout.addTab(tab);
        }
        {
            TabLayout.Tab tab = fragmentHomeBinding.tabLayout.newTab();
            tab.setText("新闻资讯");
            fragmentHomeBinding.tabLayout.addTab(tab);
        }
        fragmentHomeBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears both adapters and their footers first, so no rows or stale "see more"
                // footer from the previous tab remain while the new request is in flight.
                String tabTitle = tab.getText().toString();
                if (newsListAdapter != null) {
                    newsListAdapter.setList(null);
                    newsListAdapter.removeAllFooterView();
                }
                if (tzggListAdapter != null) {
                    tzggListAdapter.setList(null);
                    tzggListAdapter.removeAllFooterView();
                }
                // The title is compared against the same literal used when the tab was created;
                // any other title falls through to the news request.
                if ("通知公告".equals(tabTitle)) {
                    getTzggList();
                } else {
                    getNewsList();
                }
            }
        });
    }

    /**
     * 初始化通知公告列表
     */
    private void initTzggList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Uses newsList, the same RecyclerView as the news tab, which is why only one of the two
        // lists is visible at a time.
        fragmentHomeBinding.newsList.setLayoutManager(linearLayoutManager);
        tzggListAdapter = new NoticeAdapter();
        fragmentHomeBinding.newsList.setAdapter(tzggListAdapter);
        //通知公告点击监听
        tzggListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Delegates to onTzggItemClick, which reads notice fields (notice title and id),
            // unlike the news handler.
            onTzggItemClick(adapter, view, position);
        }));
    }

    /**
     * 初始化视图的方法
     */
    private void initView() {
        //顶部margin设为状态栏高度
        BarUtils.addMarginTopEqualStatusBarHeight(fragmentHomeBinding.allContent);
        //右上角消息图标点击监听
        fragmentHomeBinding.messageLayout.setOnClickListener(view -> onMessageIconClick(view));
        //searchview搜索事件监听
        fragmentHomeBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty query restores the main content; typing alone never searches,
                // since searching happens only on submit.
                if (TextUtils.isEmpty(newText)) {//搜索框清空时恢复主内容
                    fragmentHomeBinding.searchList.setVisibility(View.GONE);
                    fragmentHomeBinding.content.setVisibility(View.VISIBLE);
                }
                // Returning false leaves SearchView's default handling of text changes in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Swaps the main content for the search result list before the request is sent, so
                // the list area stays visible while results load.
                fragmentHomeBinding.content.setVisibility(View.GONE);
                fragmentHomeBinding.searchList.setVisibility(View.VISIBLE);
                //输入完成去后台搜索
                getSearchFwList(query);
                // Returning false lets SearchView apply its own default submit handling as well.
                return false;
            }

        });
    }

    /**
     * 设置 通知公告查看更多点击监听
     */
    private void setFooterTzggOnClick() {
        // Valid only after addFooterView has run; getTzggList calls this right after adding the
        // footer.
        tzggListAdapter.getFooterLayout().setOnClickListener(this::onTzggFooterClick);
    }

    /**
     * 设置 新闻资讯查看更多点击监听
     */
    private void setFooterXwzxOnClick() {
        // Same precondition as setFooterTzggOnClick: getNewsList calls this right after adding the
        // news footer.
        newsListAdapter.getFooterLayout().setOnClickListener(this::onNewsFooterClick);
    }
}
