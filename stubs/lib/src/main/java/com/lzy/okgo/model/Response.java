/* Stand-in for OkGo's Response (com.lzy.okgo.model), not served by any registry: the outcome of a
 * request handed to the callbacks, with the converted body on success or the exception on error. */
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;
    private final Call rawCall;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse, Call rawCall) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
        this.rawCall = rawCall;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse, Call rawCall) {
        return new Response<>(body, null, rawResponse, rawCall);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse, Call rawCall) {
        return new Response<>(null, exception, rawResponse, rawCall);
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when no response was received. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Call getRawCall() {
        return rawCall;
    }
}
