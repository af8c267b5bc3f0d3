/*
 * Requests an ad plan for a given ad type. loadAd wraps the APPAdType in an ADRequestBean, sends
 * it through UserApi and emits the AppAdResponse from the envelope's data.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.AdModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ReadLockAdModel extends BaseModel implements AdModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public ReadLockAdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AppAdResponse> loadAd(APPAdType type) {
        // Each loadAd call builds a new ADRequestBean from the type and a fixed second argument of
        // 1. The type is not checked here, so a null type goes straight into the bean.
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                loadAdPlan(new ADRequestBean(type, 1)).map(response -> {
                    return response.data;
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
