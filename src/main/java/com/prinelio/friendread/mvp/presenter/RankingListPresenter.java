/*
 * Loads the list of ranking categories and the books inside one ranking, passing each result
 * straight to the view. Both methods follow the same path: the model call runs on the IO
 * scheduler, results arrive on the main thread, and the stream is bound to the view's lifecycle.
 * Success hands data to showRankings or showBooks. Failure first goes through the shared error
 * handler and then calls onLoadFinished, which the success path never calls.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.contract.RankingModel;
import com.prinelio.friendread.contract.RankingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RankingListPresenter extends BasePresenter<RankingModel, RankingView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RankingListPresenter(RankingModel model, RankingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The arguments are reordered for the model, with typeId first and then start and count; for
     * example, loadRankingBooks(20, 3, 10) becomes loadBooksByRank(3, 20, 10).
     */
    public void loadRankingBooks(int start, int typeId, int count) {
        mModel.loadBooksByRank(typeId, start, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Tells the view loading has ended even though no books arrived, so it
                        // does not stay in a loading state after an error.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> collBookBeans) {
                        mRootView.showBooks(collBookBeans);
                    }
                });
    }

    /**
     * Takes no paging arguments; each emitted list is passed whole to showRankings, and this
     * presenter keeps no copy of it.
     */
    public void loadRankingList() {
        mModel.loadRankings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<RankingBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<RankingBean> rankingBeans) {
                        mRootView.showRankings(rankingBeans);
                    }
                });
    }
}
