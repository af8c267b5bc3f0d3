/*
 * Presenter for a notice screen that forwards four model calls and routes each result to the view.
 * Every call uses the same chain: the request subscribes on an IO thread, results arrive on the
 * main thread, and the subscription ends with the view's lifecycle. Three of the calls stop the
 * view's refresh state on failure, after the shared error handler has reported the error; the
 * delete call leaves failures to the handler alone. No state is kept between calls apart from the
 * injected helpers.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.NoticeModel;
import com.prinelio.friendread.contract.NoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyMessagePresenter extends BasePresenter<NoticeModel, NoticeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyMessagePresenter(NoticeModel model, NoticeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after base teardown, so any method here called afterwards would build
        // its subscriber with a null handler.
        this.errorHandler = null;
    }

    /**
     * Calls the model's markAllRead and passes the raw response to showResult. On failure the
     * handler reports the error first and then the refresh indicator is stopped.
     */
    public void loadMessages() {
        mModel.markAllRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.showResult(baseResponse);
                    }
                });
    }

    /**
     * Asks the model to delete the notice with this id and, only on success, tells the view to
     * remove that same id, so the list changes only after the server accepts it. Failures reach
     * only the error handler; the view is not told.
     */
    public void markMessageRead(int id) {
        mModel.deleteNotice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.removeNotice(id);
                    }
                });
    }

    /**
     * Fetches pageSize notices for targetId starting at currentIndex and hands the delivered list
     * to showNotices unchanged.
     */
    public void loadNotices(int targetId, int currentIndex, int pageSize) {
        mModel.loadNotices(targetId, currentIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BaseNoticeMessageBean>>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRefresh();
                    }

                    @Override
                    public void onNext(List<BaseNoticeMessageBean> baseNoticeMessageBeans) {
                        mRootView.showNotices(baseNoticeMessageBeans);
                    }

                });
    }

    /**
     * Sends type and id to the model's markRead and reports the response through showResult, the
     * same view path loadMessages uses.
     */
    public void sendMessage(String type, int id) {
        mModel.markRead(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.showResult(baseResponse);
                    }

                });
    }

}
