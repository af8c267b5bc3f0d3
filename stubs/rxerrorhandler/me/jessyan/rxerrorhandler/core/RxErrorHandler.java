// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler 2.1.x, not served): the shared error handler.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.support.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Holds the context and the {@link ResponseErrorListener} that every
 * {@code ErrorHandleSubscriber} hands its errors to. Built once per application.
 */
public final class RxErrorHandler {

    private final Context mContext;

    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Passes the error to the listener on the calling thread.
     */
    public void handleError(@NonNull Throwable throwable) {
        // This stub calls the listener directly from RxErrorHandler. The library instead gives
        // subscribers a handler factory that does this.
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }

    /**
     * Both the context and the listener are required.
     */
    public static final class Builder {

        private Context context;

        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(@NonNull ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) {
                throw new IllegalStateException("Context is required: call with(Context)");
            }
            if (responseErrorListener == null) {
                throw new IllegalStateException("ResponseErrorListener is required");
            }
            return new RxErrorHandler(this);
        }
    }
}
