/*
 * Loads one page of friends from FriendModel on an io thread and shows it on the main thread, for
 * as long as the view's lifecycle lasts.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.contract.FriendModel;
import com.prinelio.friendread.contract.FriendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FriendsPresenter extends BasePresenter<FriendModel, FriendView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FriendsPresenter(FriendModel model, FriendView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * page and condition go to the model unchanged. A failure goes to errorHandler and then calls
     * onLoadFinished. A success only calls showFriends, so this code calls onLoadFinished on
     * failure alone.
     */
    public void loadFriends(int page, int condition) {
        mModel.loadFriends(page, condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FriendBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<FriendBean> value) {
                        mRootView.showFriends(value);
                    }
                });
    }
}
