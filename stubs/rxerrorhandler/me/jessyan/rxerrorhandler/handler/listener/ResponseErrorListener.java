// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler 2.1.x, not served): the error callback.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Receives every error that reaches an {@code ErrorHandleSubscriber}; the app implements it to turn
 * errors into messages for the user.
 */
public interface ResponseErrorListener {

    void handleResponseError(@NonNull Context context, @NonNull Throwable throwable);
}
