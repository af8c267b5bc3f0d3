/*
 * Copies an OkHttp request with a "token" header, taking the token from LoginCacheUtil at call
 * time.
 */
package com.prinelio.friendread.utils;

import android.text.TextUtils;

import okhttp3.Request;

/**
 * Adds the session token to a request, read when the request goes out, so a request retried after
 * a new login carries the new token.
 */
public final class RequestSigner {

    private RequestSigner() {
    }

    public static Request sign(Request request) {
        String token = LoginCacheUtil.getToken();
        // Without a token the request goes out unchanged instead of with an empty header; header()
        // replaces any existing token header rather than adding a second one.
        if (TextUtils.isEmpty(token)) {
            return request;
        }
        return request.newBuilder().header("token", token).build();
    }
}
