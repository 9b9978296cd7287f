/* Stand-in for OkGo's PostRequest (com.lzy.okgo.request), not served by any registry: a POST whose
 * body is the upJson text (application/json) if set, otherwise the params as a form, multipart
 * when a file param is present. With isSpliceUrl(true) and a JSON body, the params go in the URL. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private boolean spliceUrl;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isSpliceUrl(boolean isSpliceUrl) {
        this.spliceUrl = isSpliceUrl;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        if (json != null) {
            b.url(spliceUrl ? urlWithParams().toString() : url);
            return b.post(RequestBody.create(json, JSON));
        }
        // Without a JSON body, isSpliceUrl is ignored here, whereas OkGo appends the text params
        // to the URL whenever it is set, even when they also go in a form body.
        return b.url(url).post(formBody());
    }

    private RequestBody formBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v == null ? "" : v);
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v == null ? "" : v);
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File f : e.getValue()) {
                if (f == null) continue;
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multi.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, mediaType));
            }
        }
        return multi.build();
    }
}
