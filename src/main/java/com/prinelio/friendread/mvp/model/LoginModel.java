/*
 * Sends login and account requests to UserApi, adding device and install details to the caller's
 * values: the phone type from DeviceUtils, the channel from the injected Application, and the
 * device UUID. SMS login, third-party login, password login and phone binding each return the raw
 * BaseResponse, so the caller reads the user info or status itself.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.contract.UserModel;
import com.prinelio.friendread.utils.AppUtils;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements UserModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> updateUserInfo(String type, String phone, String code, String nickName, String inviteCode) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loginBySms(type, phone, code, nickName, inviteCode, DeviceUtils.getPhoneType(), "Android", AppUtils.getChannel(application));
    }

    @Override
    public Observable<BaseResponse> bindAccount(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCode(phone, code);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> loadUserInfo(Map<String, String> userInfo) {
        // The caller's map is changed in place: down_source and device are added, replacing any
        // values already stored under those keys.
        userInfo.put("down_source", AppUtils.getChannel(application));
        userInfo.put("device", AppUtils.getDeviceUuid());
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loginThirdParty(userInfo, DeviceUtils.getPhoneType());
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> login(String account, String password) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loginWithPassword(account, password, AppUtils.getDeviceUuid(), DeviceUtils.getPhoneType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the Application reference means the methods that read the channel must not be
        // called after onDestroy.
        this.application = null;
    }
}
