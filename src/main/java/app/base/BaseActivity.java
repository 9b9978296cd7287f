/*
 * Base activity for screens that call the campus API and show paged lists. Each request goes
 * through OkGo tagged with the activity, so onDestroy can cancel all of them at once. Authorized
 * variants add a Bearer header built from the token stored under SpKeys.tokenKey. JSON variants
 * flatten the HttpParams to one value per key. The class also manages a progress dialog, the
 * toolbar title and back button, load-more list paging, and an optional double-press-to-exit on
 * the back key.
 */
package app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.config.SpKeys;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseActivity
 * 处理【返回事件】和【网络请求】聚合类
 */
public class BaseActivity extends BaseToolbarActivity {

    /** 为true时需连按两次返回键才退出 */
    public boolean doubleBackExit = false;
    /**
     * Time in ms of the back press that last showed the exit toast. Starting at 0 means the first
     * press always toasts.
     */
    public long lastBackPressTime = 0L;
    /**
     * Set by showProgress and cleared by dismissProgress, so null means no dialog is held.
     */
    public ProgressDialog progressDialog;

    /**
     * 点击按钮实现返回前一个页面
     */
    private void onBackClick(View view) {
        finish();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            // Nulling after cancel makes a second dismissProgress call do nothing.
            progressDialog = null;
        }
    }

    public final String authHeader() {
        // When no token is stored, the header carries only the "Bearer " prefix.
        return "Bearer " + SPUtils.getInstance().getString(SpKeys.tokenKey, "");
    }

    public void getRequest(String url, HttpParams params, StringCallback callback) {
        // tag(this) lets onDestroy cancel the request, and retryCount(0) sends a failed call
        // straight to the callback's error path.
        OkGo.<String>get(url).tag(this).retryCount(0).params(params).execute(callback);
    }

    public void getWithAuth(String url, HttpParams params, StringCallback callback) {
        OkGo.<String>get(url).tag(this).retryCount(0).params(params)
                .headers("Authorization", authHeader())
                .execute(callback);
    }

    public void postJsonWithAuth(String url, HttpParams params, StringCallback callback) {
        // Only the first value of each key reaches the JSON body, so repeated keys lose their
        // later values.
        String json = toJsonParams(params.urlParamsMap);
        OkGo.<String>post(url).tag(this).isSpliceUrl(true).retryCount(0)
                .headers("Authorization", authHeader())
                .upJson(json).execute(callback);
    }

    public void postJson(String url, HttpParams params, StringCallback callback) {
        String json = toJsonParams(params.urlParamsMap);
        OkGo.<String>post(url).tag(this).isSpliceUrl(true).retryCount(0)
                .upJson(json).execute(callback);
    }

    /**
     * Unlike the JSON variants, this one sends every value of params as form fields, repeated keys
     * included.
     */
    public void postFormWithAuth(String url, HttpParams params, StringCallback callback) {
        OkGo.<String>post(url).tag(this).isSpliceUrl(true).retryCount(0)
                .headers("Authorization", authHeader())
                .params(params).execute(callback);
    }

    /**
     * 取每个参数的第一个值，转成JSON字符串
     */
    public final String toJsonParams(LinkedHashMap<String, List<String>> urlParamsMap) {
        LinkedHashMap<String, Object> flat = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            // Takes the first value of each key, so a key with an empty value list throws. For
            // example, {page:[1,2], size:[10]} becomes {"page":"1","size":"10"}, in insertion
            // order.
            flat.put(e.getKey(), e.getValue().get(0));
        }
        return JSON.toJSONString(flat);
    }

    public void setupToolbar(Toolbar toolbar, String title, boolean showBack) {
        TextView txtTitle = toolbar.findViewById(R.id.txv_title);
        txtTitle.setText(title);
        if (showBack) {
            // The listener is wired only when showBack is true, and tapping it finishes the
            // activity.
            toolbar.setNavigationOnClickListener(this::onBackClick);
        }
    }

    /**
     * Shows one page of a load-more list: the first page replaces the list (the empty view when it
     * has no rows), later pages are appended; the last page ends the load-more.
     */
    public final <T> void showListPage(BaseQuickAdapter<T, ?> adapter, int page, List<T> data, boolean lastPage) {
        if (page == 1) {
            adapter.setList(data);
            if (CollectionUtils.isEmpty(data)) {
                // The empty view is set only for an empty first page; an empty later page adds
                // nothing.
                adapter.setEmptyView(R.layout.recycler_view_empty_view);
            }
        } else if (data != null) {
            // A null later page is skipped, so the rows already shown stay as they are.
            adapter.addData(data);
        }
        if (lastPage) {
            // A single short first page needs no "no more" footer.
            adapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * A failed first page shows the empty view; a failed later page lets the footer offer a retry
     * of the same page.
     */
    public final void showListLoadFailed(BaseQuickAdapter<?, ?> adapter, int page) {
        if (page == 1) {
            adapter.setEmptyView(R.layout.recycler_view_empty_view);
        } else {
            // loadMoreFail leaves the page number unchanged, so the caller's retry must request
            // the same page again.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    public final void exit() {
        // Uses a 2000 ms window. A press at 10000 toasts and records that time; a press at 11500
        // (1500 later) finishes; a press at 12500 instead (2500 later) toasts again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.s(this, "双击退出应用");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super, and drops every request tagged with this activity so their callbacks
        // do not reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when doubleBackExit is set. Returning true consumes the key, so
        // the default handling does not also finish the activity.
        if (doubleBackExit && keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }
}
