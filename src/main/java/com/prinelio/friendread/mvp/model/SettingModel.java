/*
 * Backs the settings screen with two UserApi calls. loadAccountInfo performs a tourist login built
 * from device and channel data and returns the full BaseResponse<UserInfoBean>; requestLogout
 * returns the logout envelope.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.AccountModel2;
import com.prinelio.friendread.utils.AppUtils;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class SettingModel extends BaseModel implements AccountModel2 {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> loadAccountInfo() {
        // The platform is always sent as "Android", with the device id, phone type and channel read
        // at call time.
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                touristLogin(AppUtils.getDeviceUuid(), DeviceUtils.getPhoneType(), "Android", AppUtils.getChannel(application));
    }

    @Override
    public Observable<BaseResponse> requestLogout() {
        // Takes no arguments and passes the server's envelope back unchanged.
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                logout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadAccountInfo reads this field for the channel each time it runs, so it has to be
        // called before onDestroy clears the reference.
        this.application = null;
    }
}
