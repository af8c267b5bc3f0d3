// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): applies GlobalHttpHandler to responses.
package com.jess.arms.http;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * Network interceptor of the main OkHttp client: reads each response body as text without
 * consuming it and passes it to {@link GlobalHttpHandler#onHttpResultResponse}. Running at the
 * network level means a response code the handler changes to 401 reaches OkHttp's
 * authenticator. Bodies whose type is not text (images, archives...) are passed as "".
 */
public final class ResultHandlerInterceptor implements Interceptor {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final GlobalHttpHandler mHandler;

    public ResultHandlerInterceptor(@NonNull GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // This stub runs once per network response, unlike MVPArms, which calls
        // onHttpResultResponse once per call from its logging application interceptor.
        Response response = chain.proceed(chain.request());
        String text = readBodyText(response);
        try {
            Response handled = mHandler.onHttpResultResponse(text, chain, response);
            return handled != null ? handled : response;
        } catch (RuntimeException e) {
            response.close();
            throw e;
        }
    }

    private static String readBodyText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        MediaType type = body.contentType();
        if (type != null && !isText(type)) {
            // Non-text bodies give "" in this stub, unlike MVPArms, which passes null to the
            // handler for them.
            return "";
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer().clone();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            Buffer unzipped = new Buffer();
            try (GzipSource gzip = new GzipSource(buffer)) {
                unzipped.writeAll(gzip);
            }
            buffer = unzipped;
        }
        Charset charset = type != null ? type.charset(UTF_8) : UTF_8;
        return buffer.readString(charset != null ? charset : UTF_8);
    }

    private static boolean isText(MediaType type) {
        if ("text".equalsIgnoreCase(type.type())) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
