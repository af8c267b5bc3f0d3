/*
 * Handles the account refresh and cache clearing for the settings screen. refreshUserInfo calls
 * requestLogout and uses its response only to start loadAccountInfo through flatMap. If either
 * request fails, the stored login is cleared, EventBus gets user and book events, and the screen
 * closes. On success the same happens, and then the fetched user data and token are saved as a
 * DEVICEID login. clearCache clears Glide's disk cache and deletes files in AppConfig.cacheDir on
 * the IO scheduler.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.contract.AccountModel2;
import com.prinelio.friendread.contract.BaseEmptyView;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class SettingPresenter extends BasePresenter<AccountModel2, BaseEmptyView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SettingPresenter(AccountModel2 model, BaseEmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // clearCache reads application, so it has to run before onDestroy clears this field.
        this.application = null;
    }

    private void logout() {
        // The stored login is cleared before the events are posted, so subscribers reacting to
        // them see the cleared state.
        LoginCacheUtil.clearLoginInfo();
        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
        //关闭当前界面
        mRootView.killMyself();
    }

    public void refreshUserInfo() {
        mRootView.showLoading();
        mModel.requestLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::requestLogoutResult)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so a failure in either chained request only
                        // hides loading and logs out, without reaching the shared handler.
                        mRootView.hideLoading();
                        logout();
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        mRootView.hideLoading();
                        logout();
                        // Runs after logout(), so its events go out and killMyself is called
                        // before the new login info is stored.
                        LoginCacheUtil.saveLoginInfo(response.data, response.token, LoginCacheUtil.LoginType.DEVICEID, null);
                    }
                });
    }

    /**
     * The logout response is ignored; it only triggers the account-info request.
     */
    private ObservableSource<BaseResponse<UserInfoBean>> requestLogoutResult(BaseResponse response) {
        //重新请求用户信息
        return mModel.loadAccountInfo();
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        // Glide's disk cache clearing must run off the main thread, which
        // subscribeOn(Schedulers.io()) provides for both deletions.
        Observable.create((ObservableEmitter<Object> emitter) -> {
            GlideArms.get(application).clearDiskCache();
            FileUtils.deleteFilesExceptCurrent(AppConfig.cacheDir);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

}
