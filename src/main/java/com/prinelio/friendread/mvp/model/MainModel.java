/*
 * Provides main-screen data from UserApi: tourist sync, the newbie reward, the app version check,
 * the read-ad config and the installed-app report. Most methods return the request as it is or
 * unwrap its data. The ad-config call also stores the config and the client IP in LoginCacheUtil
 * before emitting. The Application reference is cleared on destroy, so the version check, which
 * reads the channel from it, must run before that.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.AppVersionBean;
import com.prinelio.friendread.bean.ApplicationBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.NewBiePackageBean;
import com.prinelio.friendread.contract.AppConfigModel;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements AppConfigModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> reportAppEvent() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).syncTouristLogin();
    }

    @Override
    public Observable<BaseResponse<NewBiePackageBean>> loadNewbiePackage() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loadNewBieReward();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<AppVersionBean> loadAppVersion() {
        // The channel is read when this method is called, not when the request is subscribed, so
        // it uses the Application present at that moment.
        String channel = AppUtils.getChannel(application);
        return mRepositoryManager.obtainRetrofitService(UserApi.class).checkAppVersion(1, channel)
                .map(appVersionBeanBaseResponse -> appVersionBeanBaseResponse.data);
    }

    @Override
    public Observable<AdConfigBean.ReadAdConfig> loadReadAdConfig() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getSpeedConfig("ads_speed")
                .map(adConfigBeanBaseResponse -> {
                    AdConfigBean.ReadAdConfig adConfig = adConfigBeanBaseResponse.data.getConfig_content();
                    // Both values are cached as a side effect of the mapping, before the config
                    // reaches the subscriber, so they are already stored once it is emitted.
                    LoginCacheUtil.setReadAdConfig(adConfig);
                    LoginCacheUtil.setUserRealIp(adConfigBeanBaseResponse.data.getIp());
                    return adConfig;
                });
    }

    @Override
    public Observable<BaseResponse> submitInstalledApps(String type, List<ApplicationBean> pkgNames) {
        // The package list is sent as one JSON string, built with a fresh Gson instance rather
        // than the injected field.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).applyAccount(type,
                new Gson().toJson(pkgNames));
    }
}
