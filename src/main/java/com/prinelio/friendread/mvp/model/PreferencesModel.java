/*
 * Activity-scoped model exposing one request: createVipOrder sends the given fid to UserApi's
 * loadFrameRecommend and returns the response envelope.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.VipOrderModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class PreferencesModel extends BaseModel implements VipOrderModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public PreferencesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * fid is forwarded unchanged and nothing is unwrapped, so callers receive the full
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> createVipOrder(int fid) {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                loadFrameRecommend(fid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
