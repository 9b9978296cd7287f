/*
 * Base class for fragments that gives subclasses OkGo request helpers, a progress dialog the user
 * cannot dismiss, and a LoadingHelper that switches the page among content, loading, empty and
 * error views. Every request is tagged with the fragment itself, so onDestroyView can cancel all
 * of them in one call. The Auth and Header variants add an Authorization header built from the
 * token stored in SPUtils. The Body variants turn the HttpParams into a JSON request body.
 * setLoadingHelper must run before the show*View methods, which do nothing until it has.
 */
package com.seldazo.shuzihuaxiaoyuan.base;

import app.config.SpKeys;
import app.ui.loading.EmptyStateAdapter;
import app.ui.loading.ErrorStateAdapter;
import app.ui.loading.LoadingStateAdapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.dylanc.loadinghelper.LoadingHelper;
import com.dylanc.loadinghelper.ViewType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment {
    public ProgressDialog progressDialog;
    private LoadingHelper loadingHelper;

    /**
     * The token is read from SPUtils on every call, so a token saved later is used by the next
     * request without any reset here.
     */
    private String getToken() {
        return "Bearer " + SPUtils.getInstance().getString(SpKeys.tokenKey, "");
    }

    /**
     * Flattens OkGo's multi-valued map into one JSON object and keeps key order. Only the first
     * value of each key is kept, so params {a:[1,2], b:[3]} become {"a":"1","b":"3"}.
     */
    private String paramsToBody(LinkedHashMap<String, List<String>> params) {
        //获取参数
        LinkedHashMap<String, String> bodyParams = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            String key = entry.getKey();
            bodyParams.put(key, params.get(key).get(0));
        }
        return JSON.toJSONString(bodyParams);
    }

    public void cancelLoading() {
        // The dialog is only cancelled and dropped while it is showing; a dialog that is not
        // showing stays in progressDialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
                progressDialog = null;
            }
        }
    }


    /**
     * 下载文件
     */
    public void httpDownloadFile(String url, FileCallback fileCallback) {
        // retryCount(0) turns off OkGo's automatic retries, so a failed request goes straight to
        // the callback's error path. Every helper below does the same.
        OkGo.<File>get(url)
                .tag(this)
                .retryCount(0)
                .execute(fileCallback);
    }

    public void httpGet(String url, HttpParams httpParams, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(this)
                .retryCount(0)
                .params(httpParams)
                .execute(stringCallback);
    }

    public void httpGetAuth(String url, HttpParams httpParams, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(this)
                .retryCount(0)
                .params(httpParams)
                .headers("Authorization", getToken())
                .execute(stringCallback);
    }


    public void httpGetBitmap(String url, BitmapCallback bitmapCallback) {
        OkGo.<Bitmap>get(url)
                .tag(this)
                .retryCount(0)
                .execute(bitmapCallback);
    }

    public void httpPost(String url, HttpParams httpParams, StringCallback stringCallback) {
        // isSpliceUrl(true) makes OkGo put the params on the URL query string instead of in a form
        // body.
        OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .retryCount(0)
                .params(httpParams)
                .execute(stringCallback);
    }

    /**
     * 请求BODY 提交
     */
    public void httpPostBody(String url, HttpParams httpParams, StringCallback stringCallback) {
        // Only the URL params map is read, so any files put into the HttpParams are not sent in
        // the JSON body.
        String jsonBody = paramsToBody(httpParams.urlParamsMap);
        OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .retryCount(0)
                .upJson(jsonBody)
                .execute(stringCallback);
    }

    /**
     * 请求BODY 提交
     */
    public void httpPostBodyHeader(String url, HttpParams httpParams, StringCallback stringCallback) {
        String jsonBody = paramsToBody(httpParams.urlParamsMap);
        OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .retryCount(0)
                .headers("Authorization", getToken())
                .upJson(jsonBody)
                .execute(stringCallback);
    }

    /**
     * 请求Post 头参数
     */
    public void httpPostHeader(String url, HttpParams httpParams, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .retryCount(0)
                .headers("Authorization", getToken())
                .params(httpParams)
                .execute(stringCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request started through the helpers above, because each one was tagged
        // with this fragment. Without this, a callback could run after the view it updates has
        // been destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 子类重写该方法
     */
    public void onReload() {

    }

    /**
     * 配置默认的布局切换
     */
    public void setLoadingHelper(@NonNull View root) {
        // A new helper replaces any earlier one, so calling this again binds the state views to
        // the new root.
        loadingHelper = new LoadingHelper(root);
        loadingHelper.register(ViewType.LOADING, new LoadingStateAdapter());
        loadingHelper.register(ViewType.EMPTY, new EmptyStateAdapter());
        loadingHelper.register(ViewType.ERROR, new ErrorStateAdapter());
        // onReload is bound here. The base version is empty, so reload does nothing unless a
        // subclass overrides it.
        loadingHelper.setOnReloadListener(this::onReload);
    }


    /**
     * Show ContentView
     */
    public void showContentView() {
        // This guard turns each show*View method into a no-op in fragments that never called
        // setLoadingHelper.
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showContentView();
    }

    /**
     * Show CustomView.
     */
    public void showCustomView(Object idOrView) {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showView(idOrView);
    }

    /**
     * Show EmptyView.
     */
    public void showEmptyView() {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showEmptyView();
    }


    /**
     * Show ErrorView.
     */
    public void showErrorView() {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showErrorView();
    }


    /**
     * Show LoadingView.
     */
    public void showLoadingView() {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showLoadingView();
    }


    public void showLoading() {
        // Each call cancels a dialog still showing, then makes a new one in its place.
        cancelLoading();
        // The dialog is built from getActivity(), so this must be called while the fragment is
        // attached.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载...");
        // The user cannot dismiss it, so cancelLoading has to be called on every path.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
}
