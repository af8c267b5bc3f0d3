// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the model base class.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Gives models the repository manager they obtain Retrofit and cache services from; it is
 * released on {@link #onDestroy()}.
 */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * Not a LifecycleObserver here, unlike MVPArms' BaseModel.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
