/*
 * Presenter for the withdraw-info screen that only receives its injected model, view and helpers
 * and starts no requests. Its teardown does nothing beyond the base class and, unlike its sibling
 * presenters, leaves the injected error handler in place.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.contract.CacheModel;
import com.prinelio.friendread.contract.IdleView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyWalletWithdrawInfoPresenter extends BasePresenter<CacheModel, IdleView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyWalletWithdrawInfoPresenter(CacheModel model, IdleView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
