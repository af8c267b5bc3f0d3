/*
 * Supplies the wallet screen with its balance and a page of finance records. Both are fetched
 * through UserApi and unwrapped from the response envelope: loadWalletInfo emits a WalletInfoBean
 * and loadWalletFinance emits the records list.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.contract.WalletModel2;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class MyWalletModel extends BaseModel implements WalletModel2 {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The page arguments are swapped for the service. Page 2 with pageSize 15 is sent as (15, 2),
     * followed by the fixed string "1,2".
     */
    @Override
    public Observable<List<WalletFinanceBean>> loadWalletFinance(int page, int pageSize) {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                loadFinanceRecords(pageSize, page, "1,2").
                map(response -> response.data.list);
    }

    /**
     * Requests four named user fields in one comma-separated string.
     * MyWalletWithdrawModel.loadWalletInfo sends the same list.
     */
    @Override
    public Observable<WalletInfoBean> loadWalletInfo() {
        return mRepositoryManager.
                obtainRetrofitService(UserApi.class).
                loadUserFields("history_rmb,frozen_rmb,user_rmb,user_coin").
                map(response -> response.data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
