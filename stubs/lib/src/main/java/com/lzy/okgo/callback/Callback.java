/* Stand-in for OkGo's Callback (com.lzy.okgo.callback), not served by any registry: the request
 * life cycle hooks (all called on the main thread) and the conversion of the HTTP body into T
 * (called on the network thread). */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public abstract class Callback<T> {
    /** Called before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Called for a 2xx response with the converted body. */
    public abstract void onSuccess(Response<T> response);

    /** Called when the request failed, the status was not 2xx or the body could not be converted. */
    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }

    /** Turns a successful HTTP response into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
