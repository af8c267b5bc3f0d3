/*
 * Loads one page of withdraw orders from OrderApi and emits just the list inside the response's
 * data object.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.contract.WithdrawRecordModel;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class MyWalletWithdrawRecordModel extends BaseModel implements WithdrawRecordModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyWalletWithdrawRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * page and pageSize are passed in the order received, so (1, 20) stays (1, 20). A null data
     * object makes the mapper throw, and the observable reports that as an error.
     */
    @Override
    public Observable<List<WithdrawRecordBean>> loadWithdrawRecords(int page, int pageSize) {
        return mRepositoryManager.
                obtainRetrofitService(OrderApi.class).
                loadWithdrawOrders(page, pageSize).
                map(response -> response.data.list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
