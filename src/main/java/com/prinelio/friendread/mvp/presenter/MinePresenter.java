package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.UserConfigModel;
import com.prinelio.friendread.contract.UserView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the "mine" screen: loads the user profile, a summed count from the model and the
 * cached client config.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<UserConfigModel, UserView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MinePresenter(UserConfigModel model, UserView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so this presenter holds no handler once destroyed.
        this.errorHandler = null;
    }

    /**
     * Sums the list returned by the model and stores it as the unread message count.
     */
    private void syncUnreadCount() {
        mModel.loadUnreadCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        double count = 0;
                        // Assumes data is a list of numbers; any other payload shape throws a
                        // ClassCastException here.
                        ArrayList<Double> results = (ArrayList<Double>) baseResponse.data;
                        // An empty list leaves the count at zero.
                        for (Double result : results) {
                            count += result;
                        }

                        // The sum is truncated toward zero, so 2.0 + 1.5 stores 3.
                        LoginCacheUtil.setUnreadMessageCount((int) count);
                    }

                    // Failures are swallowed so the profile screen is not interrupted; the cached
                    // count stays as it was.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void checkLogin(Activity activity) {
        if (!LoginCacheUtil.isAdStatusOn()) {
        }
    }


    /**
     * Shows the user profile and then starts the count sync, which runs independently of the
     * profile request.
     */
    public void loadUserInfo() {
        mModel.loadUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(errorHandler) {

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.showUserInfo(userInfoBean);

                    }

                    // On network failure the view is fed the locally stored profile, which may be
                    // null if none was saved.
                    @Override
                    public void onError(Throwable t) {
                        // Lets the shared error handler report the failure before the fallback is
                        // shown.
                        super.onError(t);
                        UserInfoBean userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
                        mRootView.showUserInfo(userInfoBean);
                    }
                });

        syncUnreadCount();
    }

    /**
     * Refreshes the client config at most once per day; a missing config always triggers a load.
     */
    public void updateConfig() {
        ConfigBean configBean = LoginCacheUtil.getClientConfig();

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; fits in int without overflow.
        if (configBean == null || System.currentTimeMillis() - configBean.getUpdateTime() > 24 * 60 * 60 * 1000) {
            mModel.loadConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ConfigBean>(errorHandler) {

                        @Override
                        public void onNext(ConfigBean configBean) {
                            // Stamps the fetch time so the next call can measure the one-day age.
                            configBean.setUpdateTime(System.currentTimeMillis());
                            LoginCacheUtil.setClientConfig(configBean);
                            mRootView.onLogout();
                        }

                        // A failed refresh is silent; the stale or missing config stays in the
                        // cache.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        }
    }
}
