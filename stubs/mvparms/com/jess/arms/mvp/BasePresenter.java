// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the presenter base class.
package com.jess.arms.mvp;

import com.jess.arms.integration.EventBusRegistrar;
import com.jess.arms.utils.Preconditions;

/**
 * Holds the model and the view. Registers with EventBus when the class declares
 * {@code @Subscribe} methods; {@link #onDestroy()} unregisters, destroys the model and drops both
 * references, so callbacks arriving later see {@code mRootView == null}.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();

    protected M mModel;

    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, "model must not be null");
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView must not be null");
        onStart();
    }

    @Override
    public void onStart() {
        // MVPArms registers when useEventBus() is true and adds lifecycle observers; here only the
        // @Subscribe scan decides.
        EventBusRegistrar.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusRegistrar.unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
