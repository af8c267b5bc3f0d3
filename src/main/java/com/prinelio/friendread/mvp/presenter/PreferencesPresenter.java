/*
 * Sends a preference type code to the model and tells the view its status changed once the request
 * ends, on success or on failure. The request is subscribed on the IO scheduler, observed on the
 * main thread and bound to the view's lifecycle through RxLifecycleUtils, so view callbacks run on
 * the UI thread.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.StatusView;
import com.prinelio.friendread.contract.VipOrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PreferencesPresenter extends BasePresenter<VipOrderModel, StatusView> {

    /**
     * Shared error handler passed to every subscriber this presenter creates; onDestroy sets it to
     * null, so requests are expected to start while the presenter is alive.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PreferencesPresenter(VipOrderModel model, StatusView rootView) {
        super(model, rootView);
    }

    /**
     * typeCode goes unchanged to createVipOrder, and the view gets onStatusChanged for each
     * emitted response as well as after a failure.
     */
    public void updatePreferences(int typeCode) {
        mModel.createVipOrder(typeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Lets the shared error handler report the failure first, then still
                        // refreshes the view so it does not wait on a request that will never
                        // succeed.
                        super.onError(t);
                        mRootView.onStatusChanged();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.onStatusChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
