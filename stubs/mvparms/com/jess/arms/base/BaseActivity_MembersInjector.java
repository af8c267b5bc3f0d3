// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the Dagger-generated injector of BaseActivity.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets {@code BaseActivity.mPresenter}; called by the screens' written-out Dagger components.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
