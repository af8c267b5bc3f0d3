/*
 * Loads a page of book tickets through the model on an IO thread and hands the ticket list and
 * total count to the view on the main thread. The subscription is tied to the view's lifecycle,
 * and a failure is sent to the view's own error state instead of the shared error handler.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.response.BookTicketsResponse;
import com.prinelio.friendread.contract.TicketModel;
import com.prinelio.friendread.contract.TicketView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyBookTicketPresenter extends BasePresenter<TicketModel, TicketView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyBookTicketPresenter(TicketModel model, TicketView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler after base teardown. Subscribers already created keep the
        // handler they were given, but a request started after this would build its subscriber
        // with null.
        this.errorHandler = null;
    }

    public void loadTickets(int pageSize, int page) {
        mModel.loadBookTickets(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookTicketsResponse>(errorHandler) {

                    @Override
                    public void onNext(BookTicketsResponse bookTicketsResponse) {
                        // The view receives the page's list and the overall count together, taken
                        // from the same response.
                        mRootView.showBookTickets(bookTicketsResponse.getList(), bookTicketsResponse.getCount());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showTicketError();
                    }
                });
    }
}
