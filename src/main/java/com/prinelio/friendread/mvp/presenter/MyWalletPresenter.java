/*
 * Loads the wallet screen's data with two independent requests: a paged list of finance records
 * and the wallet summary. Both run on an IO thread, deliver on the main thread and stop with the
 * view's lifecycle, so the two may finish in either order and the view must handle each on its
 * own.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.contract.WalletModel2;
import com.prinelio.friendread.contract.WalletView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletPresenter extends BasePresenter<WalletModel2, WalletView2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyWalletPresenter(WalletModel2 model, WalletView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after base teardown; requests already subscribed keep their own
        // reference.
        this.errorHandler = null;
    }

    /**
     * Requests pageSize finance records starting at currentIndex; a success passes the list
     * straight to showWalletFinance.
     */
    public void loadFinanceRecords(int currentIndex, int pageSize) {
        mModel.loadWalletFinance(currentIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<WalletFinanceBean>>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showWalletError();
                    }

                    @Override
                    public void onNext(List<WalletFinanceBean> walletFinanceBeans) {
                        mRootView.showWalletFinance(walletFinanceBeans);
                    }

                });
    }


    /**
     * Fetches the wallet summary. Failures are only reported by the error handler, so the view
     * keeps whatever it last showed.
     */
    public void loadWalletInfo() {
        mModel.loadWalletInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletInfoBean>(errorHandler) {

                    @Override
                    public void onNext(WalletInfoBean walletFinanceBean) {
                        mRootView.showWalletInfo(walletFinanceBean);
                    }
                });
    }
}
