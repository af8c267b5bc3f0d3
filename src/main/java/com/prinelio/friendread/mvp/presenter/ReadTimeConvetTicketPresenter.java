/*
 * Pairs an OfflineModel with a SplashView through BasePresenter and adds no requests of its own;
 * onDestroy only defers to the base class.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.contract.OfflineModel;
import com.prinelio.friendread.contract.SplashView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReadTimeConvetTicketPresenter extends BasePresenter<OfflineModel, SplashView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ReadTimeConvetTicketPresenter(OfflineModel model, SplashView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
