/*
 * Loads pages of chapter-purchase records for an activity-scoped screen through the OrderApi
 * service, emitting only the list inside each response's data.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.contract.TradingRecordModel2;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class TradingRecordModel extends BaseModel implements TradingRecordModel2 {
    Gson gson;
    Application application;

    public TradingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<TradingRecordBean>> loadTradingRecords(int page, int pageSize) {
        // The endpoint takes pageSize before page, the reverse of this method's parameters. For
        // example, page 3 with 20 per page becomes loadBuyChapterRecords(20, 3).
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .loadBuyChapterRecords(pageSize, page)
                .map(response -> response.data.list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
