/*
 * Talks to the gold coin wallet through OrderApi. Both calls send the same first argument "2" and
 * differ only in the action string: "exchange" for checkWallet and "query" for loadWalletBalance.
 * checkWallet returns the raw response so the caller can read its status, while the balance call
 * unwraps the WalletInfoBean from data.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.contract.WalletOperationModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class GoldExchangeModel extends BaseModel implements WalletOperationModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GoldExchangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> checkWallet() {
        // Sends the "exchange" action, so calling this performs the exchange request rather than
        // only reading the wallet.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .exchangeGoldCoin("2", "exchange");
    }

    @Override
    public Observable<WalletInfoBean> loadWalletBalance() {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .fetchGoldCoinWallet("2", "query")
                .map(new Function<BaseResponse<WalletInfoBean>, WalletInfoBean>() {
                    @Override
                    public WalletInfoBean apply(BaseResponse<WalletInfoBean> walletInfoBeanBaseResponse) throws Exception {
                        return walletInfoBeanBaseResponse.data;
                    }
                });
    }
}
