// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the app-wide HTTP hook.
package com.jess.arms.http;

import android.support.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the app rewrite every request of the main OkHttp client before it is sent and inspect
 * every response with its body read as text.
 */
public interface GlobalHttpHandler {

    /**
     * Called once per call, before it is sent; returns the request to send instead of
     * {@code request}.
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);

    /**
     * Called for every network response, including the ones the authenticator's retries get.
     * {@code httpResult} is the body as text ("" when it is not text); the body stays readable.
     * Returning a response whose code was changed to 401 makes OkHttp consult the client's
     * authenticator.
     */
    @NonNull
    Response onHttpResultResponse(@NonNull String httpResult, @NonNull Interceptor.Chain chain,
                                  @NonNull Response response);
}
