/*
 * Runs two wallet requests through WalletOperationModel. submitExchange wraps the loading state
 * around checkWallet and tells the view the wallet changed. loadWalletInfo fetches the balance for
 * display. Both run on an io thread, report on the main thread, stop with the view's lifecycle and
 * pass errors to errorHandler.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.contract.WalletInfoView;
import com.prinelio.friendread.contract.WalletOperationModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoldExchangePresenter extends BasePresenter<WalletOperationModel, WalletInfoView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public GoldExchangePresenter(WalletOperationModel model, WalletInfoView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Loading is shown before the request and hidden on either outcome; on error it is hidden
     * before errorHandler runs. Only a success calls onWalletUpdated, and the response body is not
     * read here.
     */
    public void submitExchange() {
        mRootView.showLoading();
        mModel.checkWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        mRootView.hideLoading();
                        mRootView.onWalletUpdated();
                    }

                });


    }

    public void loadWalletInfo() {
        // A success shows the WalletInfoBean as received. A failure calls onLoadFinished after
        // errorHandler, and no loading state is shown for this request.
        mModel.loadWalletBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletInfoBean>(errorHandler) {
                    @Override
                    public void onNext(WalletInfoBean value) {
                        mRootView.showWalletInfo(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }
                });
    }
}
