/* Stand-in for OkGo (com.lzy.okgo), not served by any registry: the entry point the app uses to
 * start GET/POST requests on a shared OkHttpClient and to cancel every request carrying a tag. */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient client;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) throw new IllegalArgumentException("okHttpClient == null");
        this.client = okHttpClient;
        return this;
    }

    /** The client set by the app; a default one is made if none was set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels the queued and running calls of the client whose tag is {@code tag}. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        OkHttpClient c = getOkHttpClient();
        for (Call call : c.dispatcher().queuedCalls()) cancelIfTagged(call, tag);
        for (Call call : c.dispatcher().runningCalls()) cancelIfTagged(call, tag);
    }

    private static void cancelIfTagged(Call call, Object tag) {
        Object t = call.request().tag(Object.class);
        if (t == tag || tag.equals(t)) call.cancel();
    }
}
