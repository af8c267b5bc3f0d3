// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler 2.1.x, not served): the error-handling observer.
package me.jessyan.rxerrorhandler.handler;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * An RxJava observer whose {@link #onError} hands the error to the shared {@link RxErrorHandler};
 * subclasses implement {@code onNext} and may override the other callbacks, calling super.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler mErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        mErrorHandler.handleError(t);
    }
}
