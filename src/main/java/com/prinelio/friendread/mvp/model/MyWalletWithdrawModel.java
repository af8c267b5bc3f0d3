/*
 * Gathers what the withdraw flow needs from two Retrofit services. UserApi supplies the WeChat
 * info, the wallet balance fields and the account submission; OrderApi supplies the goods list and
 * the records call. The loaders that map emit only the envelope's data field, while
 * loadWalletRecords and submitWithdraw return the raw BaseResponse. No state is kept between
 * calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.WalletModel;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class MyWalletWithdrawModel extends BaseModel implements WalletModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyWalletWithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> loadWalletRecords(int page, int pageSize) {
        // page and pageSize reach createWithdrawOrder in the order received, unlike the ticket and
        // finance models, which swap them.
        return mRepositoryManager.
                obtainRetrofitService(OrderApi.class).
                createWithdrawOrder(page, pageSize);
    }

    @Override
    public Observable<WeChatInfoBean> loadWeChatInfo() {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                getWeChatInfo().
                map(response -> response.data);
    }

    @Override
    public Observable<GoodsResponse> loadGoods() {
        return mRepositoryManager.
                obtainRetrofitService(OrderApi.class).
                loadGoods().
                map(response -> response.data);
    }

    /**
     * Same four-field request and data mapping as MyWalletModel.loadWalletInfo.
     */
    @Override
    public Observable<WalletInfoBean> loadWalletInfo() {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                loadUserFields("history_rmb,frozen_rmb,user_rmb,user_coin").
                map(response -> response.data);
    }

    @Override
    public Observable<BaseResponse> submitWithdraw(Map<String, String> params) {
        // The params map goes to bindAccount exactly as given. Its keys are whatever the caller
        // put in.
        return mRepositoryManager
                .obtainRetrofitService(UserApi.class)
                .bindAccount(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
