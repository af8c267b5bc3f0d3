/*
 * Lists and clears the user's reading history through BookApi. loadReadRecords emits one page of
 * BookRecordBean from the envelope's data.list. clearReadRecords calls deleteBookRecords with no
 * arguments and returns the raw envelope.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.contract.ReadRecordModel;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class ReadingRecordModel extends BaseModel implements ReadRecordModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public ReadingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * page and pagesize keep their order, so (2, 10) reaches loadBookRecords as (2, 10). A null
     * data object makes the mapper throw, and the observable errors.
     */
    @Override
    public Observable<List<BookRecordBean>> loadReadRecords(int page, int pagesize) {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                loadBookRecords(page, pagesize).
                map(response -> response.data.list);
    }

    @Override
    public Observable<BaseResponse> clearReadRecords() {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                deleteBookRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
