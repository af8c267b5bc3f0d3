// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the lifecycle events RxLifecycleUtils binds to.
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Implemented by BaseActivity and BaseFragment: publishes their lifecycle so that streams bound
 * through {@code RxLifecycleUtils.bindToLifecycle} end when the view goes away. The observable
 * replays the latest event to new subscribers.
 */
public interface Lifecycleable {

    /**
     * MVPArms instead declares a generic Lifecycleable<E> with provideLifecycleSubject(), using
     * RxLifecycle's ActivityEvent and FragmentEvent.
     */
    @NonNull
    Observable<Event> lifecycleEvents();

    /**
     * The events the base classes emit.
     */
    enum Event {
        CREATE,
        CREATE_VIEW,
        DESTROY_VIEW,
        DESTROY;

        /**
         * After these the view's widgets are gone, so bound streams are ended.
         */
        public boolean endsView() {
            return this == DESTROY_VIEW || this == DESTROY;
        }
    }
}
