/*
 * Loads pages of reading records for the view and calls the model's clearReadRecords, after which
 * the view shows its empty state. Both requests run on the IO scheduler, deliver on the main
 * thread and are bound to the view's lifecycle. loadReadingSummary shows a loading indicator and
 * hides it on both outcomes. loadReadingRecords never shows one, but calls dismissLoading when it
 * fails.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.contract.ReadRecordModel;
import com.prinelio.friendread.contract.ReadRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReadingRecordPresenter extends BasePresenter<ReadRecordModel, ReadRecordView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ReadingRecordPresenter(ReadRecordModel model, ReadRecordView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * page and pageSize pass unchanged to the model, and each emitted list goes straight to
     * showReadRecords; this presenter keeps no list of its own.
     */
    public void loadReadingRecords(int page, int pageSize) {
        mModel.loadReadRecords(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookRecordBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.dismissLoading();
                    }

                    @Override
                    public void onNext(List<BookRecordBean> records) {
                        mRootView.showReadRecords(records);
                    }
                });
    }

    public void loadReadingSummary() {
        // The indicator is shown before subscribing so it covers the whole request; both onNext
        // and onError hide it.
        mRootView.showLoading();
        mModel.clearReadRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Hides the indicator before the shared handler reports the error, so the
                        // error is not shown under a spinner.
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        // After the clear request succeeds, the view switches to its empty-records
                        // state.
                        mRootView.showEmptyRecords();
                    }
                });
    }
}
