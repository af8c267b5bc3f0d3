/*
 * Loads one page of withdrawal records and passes the list to the view, running the request on an
 * IO thread, delivering on the main thread and ending with the view's lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.contract.WithdrawRecordModel;
import com.prinelio.friendread.contract.WithdrawRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletWithdrawRecordPresenter extends BasePresenter<WithdrawRecordModel, WithdrawRecordView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyWalletWithdrawRecordPresenter(WithdrawRecordModel model, WithdrawRecordView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler after base teardown; a load started later would pass a null handler to
        // its subscriber.
        this.errorHandler = null;
    }

    /**
     * Passes page and pageSize through unchanged, and a success hands the list to
     * showWithdrawRecords as delivered.
     */
    public void loadWithdrawRecords(int page, int pageSize) {
        mModel.loadWithdrawRecords(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<WithdrawRecordBean>>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onLoadFinished();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(List<WithdrawRecordBean> walletFinanceBeans) {
                        mRootView.showWithdrawRecords(walletFinanceBeans);
                    }

                });
    }
}
