/*
 * Shows a list of campus services, loaded with an authorised GET and grouped by service type, plus
 * a search box that swaps in a flat list of matches. On view creation the grouped list's adapter
 * is built first, then the full list is requested with an empty serviceName. groupFwData sorts the
 * reply into up to ten titled groups in a fixed order and hands them to ServiceGroupAdapter.
 * Submitting a query sends the same request with the query text, shows the reply in searchList and
 * hides serviceList; clearing the query swaps the two lists back. Tapping an item in either list
 * opens CommonGetDetailHttpWebActivity with the item's id and name.
 */
package com.seldazo.shuzihuaxiaoyuan.fragments;

import app.adapter.ServiceListAdapter;
import app.ui.binding.ServiceFragmentBinding;
import app.config.ApiUrls;
import app.home.adapter2.ServiceGroupAdapter;
import app.image.JsonParser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonGetDetailHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.MessageListActivity;
import com.seldazo.shuzihuaxiaoyuan.base.BaseFragment;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FwFragment extends BaseFragment {
    private ServiceGroupAdapter fragmentFwListAdapter;
    private ServiceFragmentBinding fragmentFwBinding;

    /**
     * The item is cast to FwListModel.DataBean, so the adapter passed in must hold DataBean items.
     * The id and name reach the detail screen as PARAMS_ID and TITLE.
     */
    private void openServiceDetail(BaseQuickAdapter adapter, View view, int position) {
        FwListModel.DataBean dataBean = (FwListModel.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), CommonGetDetailHttpWebActivity.class);
        intent.putExtra("PARAMS_ID", dataBean.getId());
        intent.putExtra("TITLE", dataBean.getServiceName());
        startActivity(intent);
    }

    /**
     * Does the same as openServiceDetail, but is wired to the adapter of the flat search list.
     */
    private void openSearchServiceDetail(BaseQuickAdapter adapter, View view, int position) {
        FwListModel.DataBean dataBean = (FwListModel.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), CommonGetDetailHttpWebActivity.class);
        intent.putExtra("PARAMS_ID", dataBean.getId());
        intent.putExtra("TITLE", dataBean.getServiceName());
        startActivity(intent);
    }

    private void openMessageList(View view) {
        startActivity(new Intent(getActivity(), MessageListActivity.class));
    }

    /**
     * Collects, in server order, the items whose serviceType equals typeCode and wraps them in a
     * group titled typeName with zkStatus "展开". It returns null instead of an empty group, so
     * callers can skip types that have no items. For example, items of types 174, 173, 174 give a
     * 173 group of one item and a 174 group of two.
     */
    private FwListModel findTypeData(List<FwListModel.DataBean> data, String typeName, String typeCode) {
        FwListModel fwListModel = new FwListModel();
        List<FwListModel.DataBean> serviceData = new ArrayList<>();
        for (FwListModel.DataBean dataBean :
                data) {
            if (dataBean.getServiceType().equals(typeCode)) {
                serviceData.add(dataBean);
            }
        }
        if (CollectionUtils.isEmpty(serviceData)) {
            return null;
        }
        fwListModel.setTitle(typeName);
        fwListModel.setTitleCode(typeCode);
        fwListModel.setZkStatus("展开");
        fwListModel.setData(serviceData);
        return fwListModel;
    }

    /**
     * Arguments are attached with setArguments, so the Fragment framework keeps them when it
     * recreates the fragment.
     */
    public static FwFragment getInstance(Bundle bundle) {
        FwFragment fwFragment = new FwFragment();
        fwFragment.setArguments(bundle);
        return fwFragment;
    }

    /**
     * On first load this is called with an empty serviceName.
     */
    private void getFwList(String serviceName) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("serviceName", serviceName);
        LogUtils.e(httpParams.toString());
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.useCountServiceListUrl), httpParams, new StringCallback() {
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
                String body = response.body();
                LogUtils.e(body);
                FwListModel fwListModel = JsonParser.fromJson(body, FwListModel.class);
                // If the body cannot be parsed or the reply code is not 200, the list stays as it
                // was and no message is shown. Only onError shows the toast.
                if (fwListModel == null) {
                    return;
                }
                if (fwListModel.getCode() == 200) {
                    groupFwData(fwListModel.getData());
                }
            }
        });
    }

    private void getSearchFwList(String serviceName) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("serviceName", serviceName);
        LogUtils.e(httpParams.toString());
        // Uses the same endpoint and parameter as getFwList. The reply goes straight to the search
        // list without grouping, so results of any service type are shown.
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.useCountServiceListUrl), httpParams, new StringCallback() {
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
                String body = response.body();
                LogUtils.e(body);
                FwListModel fwListModel = JsonParser.fromJson(body, FwListModel.class);
                if (fwListModel == null) {
                    return;
                }
                if (fwListModel.getCode() == 200) {
                    initSearchFwList(fwListModel.getData());
                }
            }
        });
    }

    /**
     * Groups are added in the order of the calls below, not the order of the data. Only type codes
     * 173 to 182 are requested, so items with any other serviceType appear in no group. A reply
     * with no matching items gives an empty list.
     */
    private void groupFwData(List<FwListModel.DataBean> data) {
        List<FwListModel> fwListModels = new ArrayList<>();
        //学生事务
        FwListModel xsswModel = findTypeData(data, "学生事务", "173");
        if (xsswModel != null) {
            fwListModels.add(xsswModel);
        }

        //教学教务
        FwListModel jxjwModel = findTypeData(data, "教学教务", "174");
        if (jxjwModel != null) {
            fwListModels.add(jxjwModel);
        }

        //资产财务
        FwListModel zccwModel = findTypeData(data, "资产财务", "175");
        if (zccwModel != null) {
            fwListModels.add(zccwModel);
        }

        //OA服务
        FwListModel oafwModel = findTypeData(data, "OA服务", "176");
        if (oafwModel != null) {
            fwListModels.add(oafwModel);
        }

        //人事服务
        FwListModel rsfwModel = findTypeData(data, "人事服务", "177");
        if (rsfwModel != null) {
            fwListModels.add(rsfwModel);
        }
        //生活服务
        FwListModel shfwModel = findTypeData(data, "生活服务", "178");
        if (shfwModel != null) {
            fwListModels.add(shfwModel);
        }
        //公共服务
        FwListModel ggfwModel = findTypeData(data, "公共服务", "179");
        if (ggfwModel != null) {
            fwListModels.add(ggfwModel);
        }
        //IT服务
        FwListModel itfwModel = findTypeData(data, "IT服务", "180");
        if (itfwModel != null) {
            fwListModels.add(itfwModel);
        }
        //平台基础
        FwListModel ptjcModel = findTypeData(data, "平台基础", "181");
        if (ptjcModel != null) {
            fwListModels.add(ptjcModel);
        }
        //其他服务
        FwListModel qtfwModel = findTypeData(data, "其他服务", "182");
        if (qtfwModel != null) {
            fwListModels.add(qtfwModel);
        }
        // Replaces the adapter's whole list with the new groups.
        fragmentFwListAdapter.setList(fwListModels);
    }

    private void initFwList() {
        RecyclerView recyclerView = fragmentFwBinding.serviceList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before getFwList's reply arrives, because groupFwData writes to
        // this field. onViewCreated calls this method before getFwList.
        fragmentFwListAdapter = new ServiceGroupAdapter();
        recyclerView.setAdapter(fragmentFwListAdapter);
        fragmentFwListAdapter.setItemClickListener(this::openServiceDetail);
    }

    /**
     * Builds a new layout manager and adapter on every submitted search, replacing the previous
     * ones, so old results are dropped along with their adapter.
     */
    private void initSearchFwList(List<FwListModel.DataBean> data) {
        RecyclerView recyclerView = fragmentFwBinding.searchList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter searchAdapter = new ServiceListAdapter();
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> openSearchServiceDetail(adapter, view, position));
        searchAdapter.setList(data);
        // The empty view is set only when the reply has no items, so a search that finds nothing
        // shows recycler_view_empty_view instead of a blank list.
        if (CollectionUtils.isEmpty(data)) {
            searchAdapter.setEmptyView(R.layout.recycler_view_empty_view);
        }
    }

    private void initView() {
        // Adds a top margin equal to the status bar height, so the content sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(fragmentFwBinding.content);
        fragmentFwBinding.messageLayout.setOnClickListener(view -> openMessageList(view));
        fragmentFwBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Only an empty query swaps back to the grouped list. Typing does not start a
                // search until the query is submitted.
                if (TextUtils.isEmpty(s)) {
                    fragmentFwBinding.searchList.setVisibility(View.GONE);
                    fragmentFwBinding.serviceList.setVisibility(View.VISIBLE);
                }
                // Returning false leaves SearchView's default handling of the event in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // The search list is shown before the reply arrives, so it keeps its previous
                // adapter and results until initSearchFwList replaces them.
                fragmentFwBinding.serviceList.setVisibility(View.GONE);
                fragmentFwBinding.searchList.setVisibility(View.VISIBLE);
                getSearchFwList(s);
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because initView, the list setup and the request
        // callbacks all reach views through it.
        fragmentFwBinding = ServiceFragmentBinding.inflate(inflater, container, false);
        return fragmentFwBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initFwList();
        getFwList("");
    }
}
