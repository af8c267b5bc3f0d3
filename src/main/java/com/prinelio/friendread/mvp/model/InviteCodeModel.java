/*
 * Submits the given code to UserApi through setInviteCode and emits the text the server returns in
 * data. Callers never see the BaseResponse envelope, only that string.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.TextModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InviteCodeModel extends BaseModel implements TextModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public InviteCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> loadTextContent(String code) {
        // Emits the response's data string, or an empty string if the server sends none.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .setInviteCode(code)
                .map(baseResponse -> baseResponse.data == null ? "" : baseResponse.data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
