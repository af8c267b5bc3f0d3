/*
 * Activity-scoped model with no requests of its own. It holds only the repository manager and the
 * injected Application and Gson.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.contract.CacheModel;

import javax.inject.Inject;

@ActivityScope
public class MyWalletWithdrawInfoModel extends BaseModel implements CacheModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyWalletWithdrawInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
