/*
 * Loads the book class list from the model on the io scheduler and hands it to the view on the
 * main thread. The request is bound to the view's lifecycle. On error the view is told the load
 * finished so its loading state can end. On success only showBookClasses is called.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.contract.BookClassModel;
import com.prinelio.friendread.contract.BookClassView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookClassifyPresenter extends BasePresenter<BookClassModel, BookClassView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BookClassifyPresenter(BookClassModel model, BookClassView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the error handler is released here. The other injected fields stay set until the
        // presenter itself is collected.
        this.mErrorHandler = null;
    }

    public void loadBookClasses() {
        mModel.loadBookClasses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookClassBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // super runs first so the RxErrorHandler reports the failure, and then the
                        // view ends its loading state.
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<BookClassBean> classBeans) {
                        mRootView.showBookClasses(classBeans);
                    }
                });
    }
}
