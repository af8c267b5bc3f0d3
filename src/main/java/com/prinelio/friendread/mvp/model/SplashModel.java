/*
 * Performs a tourist login that yields a user profile. loadUserProfile sends the caller's device
 * id plus the phone type, the fixed platform "Android" and the channel to UserApi.touristLogin,
 * and returns the whole BaseResponse<UserInfoBean>.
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
import com.prinelio.friendread.contract.ProfileModel;
import com.prinelio.friendread.utils.AppUtils;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class SplashModel extends BaseModel implements ProfileModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Unlike SettingModel, the caller supplies the device id; the device type, platform and
     * channel are filled in here.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> loadUserProfile(String deviceId) {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                touristLogin(deviceId, DeviceUtils.getPhoneType(), "Android", AppUtils.getChannel(application));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The channel lookup in loadUserProfile reads this field at call time, so the profile must
        // be requested before onDestroy clears it.
        this.application = null;
    }
}
