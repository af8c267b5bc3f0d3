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

/**
 * Activity-scoped model whose comment and rating submissions go through the user service.
 */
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

    @Override
    public Observable<BaseResponse> submitComment(String bookId, String chapterId, String des, String commentType) {
        // the second and third arguments are passed to the service swapped
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                resetLoginPassword(bookId, des, chapterId, commentType);
    }

    /**
     * bookId and rate are passed on in that order and the service's envelope is returned
     * unchanged.
     */
    @Override
    public Observable<BaseResponse> submitRating(String bookId, String rate) {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                sendSmsCode(bookId, rate);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
