// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): binds streams to the view's lifecycle.
package com.jess.arms.utils;

import android.support.annotation.Nullable;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

/**
 * Ends a stream (onComplete for Observable/Flowable/Maybe/Completable; a CancellationException for
 * Single) when its view goes away.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * For a BaseActivity the stream ends at onDestroy, for a BaseFragment at onDestroyView or
     * onDestroy (at once if that has already happened). A null view (the presenter was destroyed)
     * ends it at once. Other views have no lifecycle to follow, so the stream is left unbound.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@Nullable IView view) {
        if (view == null) {
            return RxLifecycle.bind(Observable.just(Lifecycleable.Event.DESTROY));
        }
        if (view instanceof Lifecycleable) {
            return RxLifecycle.bind(((Lifecycleable) view).lifecycleEvents().filter(Lifecycleable.Event::endsView));
        }
        // Unlike MVPArms, which throws for a null view or one that is not Lifecycleable, this stub
        // never throws here and leaves such a stream unbound.
        return RxLifecycle.bind(Observable.never());
    }
}
