/* Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), not served by any registry: a
 * callback whose body is the response text (charset from Content-Type, UTF-8 by default). */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
