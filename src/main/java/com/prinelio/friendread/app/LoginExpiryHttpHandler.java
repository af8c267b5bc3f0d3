/*
 * Hooks into every HTTP exchange. Outgoing requests are replaced by a signed copy from
 * RequestSigner. Responses from the configured hosts have their body parsed as BaseResponse. When
 * the HTTP code is below 400, the body's status decides the outcome: pass through, throw
 * LoginAgainException, throw TsHttpException, or rewrite the response code to 401 when the login
 * has expired.
 */
package com.prinelio.friendread.app;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.utils.RequestSigner;

import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoginExpiryHttpHandler implements GlobalHttpHandler {

    /**
     * A single string searched with contains. For example, "api.a.com,img.a.com" matches host
     * api.a.com. An empty or null value turns off every response check.
     */
    private final String hosts;

    public LoginExpiryHttpHandler(final String hosts) {

        this.hosts = hosts;
    }

    private boolean isTargetHost(@NonNull final Interceptor.Chain chain) {

        final String host = chain.request().url().host();

        return TextUtils.isEmpty(hosts) ? false : hosts.contains(host);
    }

    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {

        // The request argument is not used. The chain's original request is signed and returned in
        // its place.
        return RequestSigner.sign(chain.request());
    }

    @Override
    public Response onHttpResultResponse(@NonNull String httpResult, @NonNull Interceptor.Chain chain, @NonNull final Response response) {

        if (TextUtils.isEmpty(httpResult) || !isTargetHost(chain)) {

            return response;
        }

        BaseResponse baseResponse = null;

        try {

            baseResponse = new Gson().fromJson(httpResult, BaseResponse.class);

        } catch (Exception e) {

            Log.i(LoginExpiryHttpHandler.class.getSimpleName(), "发生异常,url:" + chain.request().url().toString());

            e.printStackTrace();
        }

        // A parse failure, or a body that decodes to null, leaves the response unchanged.
        if (baseResponse == null) {

            return response;
        }

        // Responses with a code of 400 or more skip the status checks entirely.
        if (response.code() < 400) {

            switch (baseResponse.status) {

                //需要重新登录
                case 3:
                    throw new LoginAgainException("请登录后操作！", 0);

                //NORMAL(没有错误)
                case 1:

                    break;

                default:

                    // For example, status 2, or any status other than 1 or 3 whose msg equals the
                    // exact expiry text, counts as expired. Any other status becomes
                    // TsHttpException(msg, status).
                    if (isLoginExpired(baseResponse)) {

                        // The code is changed in place on the same Response object, so the
                        // returned value is not needed. If the field cannot be found or set, the
                        // response keeps its original code.
                        markUnauthorized(response);

                    } else {

                        throw new TsHttpException(baseResponse.msg, baseResponse.status);
                    }
            }
        }

        return response;
    }

    private boolean isLoginExpired(@NonNull BaseResponse baseResponse) {

        if (baseResponse.status == 2) {

            return true;
        }

        if (TextUtils.equals(baseResponse.msg, "登录过期，请重新登录")) {

            return true;
        }

        return false;
    }

    private Response markUnauthorized(@NonNull Response response) {

        Field field;

        try {
            field = response.getClass().getDeclaredField("code");

            field.setAccessible(true);

            field.set(response, 401);

        } catch (NoSuchFieldException e) {

            e.printStackTrace();

        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }

        return response;
    }
}
