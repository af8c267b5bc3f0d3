// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the Dagger-generated injector of BaseFragment.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets {@code BaseFragment.mPresenter}; called by the fragments' written-out Dagger components.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
