/*
 * Wraps two UserApi calls for the account screens: submitComment sends resetLoginPassword and
 * submitRating sends sendSmsCode. Each returns the server's BaseResponse without unwrapping it.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.ActionModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class RegisterModel extends BaseModel implements ActionModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Example: ("m", "p", "c", "op") for mobile, password, smsCode and operation reaches
     * resetLoginPassword as ("m", "c", "p", "op"). The operation stays last.
     */
    @Override
    public Observable<BaseResponse> submitComment(String mobile, String password, String smsCode, String operation) {
        // the second and third arguments are passed to the service swapped
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                resetLoginPassword(mobile, smsCode, password, operation);
    }

    /**
     * mobile and type are passed on in that order and the service's envelope is returned
     * unchanged.
     */
    @Override
    public Observable<BaseResponse> submitRating(String mobile, String type) {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                sendSmsCode(mobile, type);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
