/*
 * Activity-scoped model without requests. It keeps only the repository manager plus the injected
 * Application and Gson.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.contract.OfflineModel;

import javax.inject.Inject;

@ActivityScope
public class ReadTimeConvetTicketModel extends BaseModel implements OfflineModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    /**
     * Field injection runs after this constructor, so the fields are null inside it.
     */
    @Inject
    public ReadTimeConvetTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
