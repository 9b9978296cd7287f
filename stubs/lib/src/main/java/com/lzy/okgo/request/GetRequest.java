/* Stand-in for OkGo's GetRequest (com.lzy.okgo.request), not served by any registry: a GET whose
 * params are sent as the URL's query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() {
        return new okhttp3.Request.Builder().url(urlWithParams()).get();
    }
}
