/* Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request), not served by any
 * registry: fluent request settings, and execute(), which runs the call on the client set in OkGo
 * and reports onStart, then onSuccess or onError, then onFinish on the Android main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    // This starts at 0, so a failed call is not retried unless retryCount is called, whereas OkGo
    // takes its default from its global retry setting, which is three unless changed.
    protected int retryCount;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** How many times a call that failed with an I/O error is tried again. */
    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Builds the OkHttp request: method, URL and body, without headers and tag. */
    protected abstract okhttp3.Request.Builder buildRequest() throws Exception;

    /** {@link #url} with the text params appended as a query string. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v == null ? "" : v);
        }
        return b.build();
    }

    public void execute(Callback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> start(callback));
        }
    }

    private void start(Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder b = buildRequest();
            for (Map.Entry<String, String> h : headers.entrySet()) {
                b.header(h.getKey(), h.getValue() == null ? "" : h.getValue());
            }
            if (tag != null) b.tag(Object.class, tag);
            request = b.build();
        } catch (Exception e) {
            deliver(null, callback, Response.error(e, -1));
            return;
        }
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        client.newCall(request).enqueue(new Handle(callback, retryCount));
    }

    private void deliver(Call call, Callback<T> callback, Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A cancelled call (see OkGo.cancelTag) reports nothing.
            if (call != null && call.isCanceled()) return;
            try {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            } finally {
                callback.onFinish();
            }
        });
    }

    private final class Handle implements okhttp3.Callback {
        private final Callback<T> callback;
        private int retriesLeft;

        Handle(Callback<T> callback, int retriesLeft) {
            this.callback = callback;
            this.retriesLeft = retriesLeft;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) return;
            // Any IOException is retried here, whereas OkGo retries only calls that failed with a
            // SocketTimeoutException.
            if (retriesLeft > 0) {
                retriesLeft--;
                call.clone().enqueue(this);
                return;
            }
            deliver(call, callback, Response.error(e, -1));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response raw) {
            Response<T> result;
            try {
                // Every non-2xx status becomes an error here, whereas OkGo reports an error only
                // for 404 and for codes of 500 and above, and converts the body for the other
                // codes.
                if (!raw.isSuccessful()) {
                    result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw.code());
                } else {
                    result = Response.success(callback.convertResponse(raw), raw.code());
                }
            } catch (Throwable t) {
                result = Response.error(t, raw.code());
            } finally {
                raw.close();
            }
            deliver(call, callback, result);
        }
    }
}
