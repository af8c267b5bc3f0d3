/*
 * Fetches the category index through RecommendApi for one activity scope and hands back only the
 * list of categories.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.contract.BookClassModel;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookClassifyModel extends BaseModel implements BookClassModel{
    Gson gson;
    Application application;

    public BookClassifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<BookClassBean>> loadBookClasses() {
        // Unwraps the data field of the response, so callers see only the list and nothing else
        // the response carries.
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .loadCategoryIndex().map(listBaseResponse -> listBaseResponse.data);
    }
}
