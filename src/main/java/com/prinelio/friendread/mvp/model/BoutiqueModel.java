/*
 * An empty model: apart from the injected repository manager, Gson and Application it adds
 * nothing, and onDestroy only defers to the base class.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.contract.BaseEmptyModel;

import javax.inject.Inject;

@FragmentScope
public class BoutiqueModel extends BaseModel implements BaseEmptyModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public BoutiqueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
