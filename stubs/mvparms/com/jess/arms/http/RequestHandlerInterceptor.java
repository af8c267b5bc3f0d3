// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): applies GlobalHttpHandler to requests.
package com.jess.arms.http;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor of the main OkHttp client: passes each call's request through
 * {@link GlobalHttpHandler#onHttpRequestBefore} once. Requests that OkHttp itself retries (for
 * example the authenticator's) do not come through here again.
 */
public final class RequestHandlerInterceptor implements Interceptor {

    private final GlobalHttpHandler mHandler;

    public RequestHandlerInterceptor(@NonNull GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        Request request = mHandler.onHttpRequestBefore(chain, original);
        // A null result falls back to the original request in this stub, unlike MVPArms, which
        // hands the handler's result straight to proceed.
        return chain.proceed(request != null ? request : original);
    }
}
