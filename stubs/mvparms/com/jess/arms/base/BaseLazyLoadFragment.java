// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the lazily loading fragment base class.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

/**
 * A {@link BaseFragment} that calls {@link #lazyLoadData()} once per created view, the first time
 * the fragment is visible to the user (its user-visible hint is true and it is not hidden) after
 * {@code initData} has run. Suited to ViewPager pages, which get the hint from their adapter.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {

    private boolean mViewReady;

    private boolean mDataLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        mDataLoaded = false;
        super.onDestroyView();
    }

    private void tryLazyLoad() {
        if (mViewReady && !mDataLoaded && getUserVisibleHint() && !isHidden() && getView() != null) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * Loads the fragment's data; runs on the main thread when the view first becomes visible.
     */
    public abstract void lazyLoadData();
}
