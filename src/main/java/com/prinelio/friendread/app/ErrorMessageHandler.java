/*
 * Turns a failed request's throwable into a short Chinese message and shows it in a snackbar. A
 * CompositeException is first reduced to its first inner exception. The if/else chain then
 * classifies the cause: network errors, timeouts, HTTP status codes, parse failures, the app's own
 * TsHttpException and LoginAgainException. LoginAgainException also sends the user to the login
 * page.
 */
package com.prinelio.friendread.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import timber.log.Timber;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessageHandler implements ResponseErrorListener {

    /**
     * Only 500, 404, 403 and 307 get fixed messages. Any other code, such as 401, falls back to
     * the exception's own message().
     */
    private String httpErrorMessage(@NonNull HttpException httpException) {

        if (httpException.code() == 500) {
            return "请求异常，请重试";
        }

        if (httpException.code() == 404) {

            return "请求地址不存在";
        }

        if (httpException.code() == 403) {

            return "请求被服务器拒绝";
        }

        if (httpException.code() == 307) {

            return "请求被重定向到其他页面";
        }

        return httpException.message();
    }

    @Override
    public void handleResponseError(final Context context, final Throwable throwable) {

        Timber.tag("Catch-Error").d(throwable.getMessage());

        Throwable cause = throwable;

        // Only the first inner exception decides the message. An empty CompositeException is
        // classified as itself and ends with the unknown-error text.
        if (throwable instanceof CompositeException) {
            final CompositeException compositeException = (CompositeException) throwable;
            if (!compositeException.getExceptions().isEmpty()) {
                cause = compositeException.getExceptions().get(0);
            }
        }

        String errorMessage;

        // Branches are tested in order and the first match wins.
        if (cause instanceof UnknownHostException || cause instanceof ConnectException) {

            errorMessage = "网络不可用";

        } else if (cause instanceof SocketTimeoutException) {

            errorMessage = "请求网络超时";

        } else if (cause instanceof HttpException) {

            errorMessage = this.httpErrorMessage((HttpException) cause);

        } else if (cause instanceof JsonParseException
                || cause instanceof ParseException
                || cause instanceof JSONException
                || cause instanceof JsonIOException) {

            errorMessage = "数据解析错误";

        } else if (cause instanceof TsHttpException) {

            errorMessage = cause.getMessage();

        } else if (cause instanceof LoginAgainException) {

            errorMessage = cause.getMessage();

            // With no live activity the method returns here, so neither the login page nor the
            // snackbar appears.
            final Activity activity = AppManager.getAppManager().getCurrentActivity();

            if (activity == null || activity.isFinishing()) {

                return;
            }

            ARouter.getInstance()
                    .build("/tingshuo/activity/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(activity);

        } else {

            errorMessage = "未知错误";
        }

        // Reached by every branch except the early return above.
        ArmsUtils.snackbarText(errorMessage);
    }
}
