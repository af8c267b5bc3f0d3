/*
 * Supplies the account network calls for one activity scope: submitForm posts the given form map
 * to bindAccount, and loadByKey passes a key to unbindAccount. Both return the Retrofit Observable
 * untouched, so the caller picks schedulers and subscribes.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.contract.SubmitModel;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class AccountModel extends BaseModel implements SubmitModel{
    Gson gson;
    Application application;

    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitForm(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .bindAccount(params);
    }

    @Override
    public Observable<BaseResponse> loadByKey(String key) {
        // Despite the method's name, the key is sent to the unbind request.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .unbindAccount(key);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
