/*
 * Fetches one page of trading records for the view. loadRecords passes the page number and size to
 * the model, runs the request on an IO thread and delivers the result on the main thread. Delivery
 * stops once the view's lifecycle ends.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.contract.TradingRecordModel2;
import com.prinelio.friendread.contract.TradingRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TradingRecordPresenter extends BasePresenter<TradingRecordModel2, TradingRecordView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    @Inject
    public TradingRecordPresenter(TradingRecordModel2 model, TradingRecordView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected error handler after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Page number and page size are used exactly as the caller passes them. The list goes to
     * showTradingRecords. A failure is handled first by the shared error handler and then by
     * onLoadFinished, so the view can stop its loading state.
     */
    public void loadRecords(int pageNum, int pageSize) {
        mModel.loadTradingRecords(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TradingRecordBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<TradingRecordBean> msg) {
                        mRootView.showTradingRecords(msg);
                    }
                });
    }

}
