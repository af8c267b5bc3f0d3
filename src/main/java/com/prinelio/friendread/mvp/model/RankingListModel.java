/*
 * Feeds the ranking screen from RecommendApi. loadRankings fetches the ranking entries, and
 * loadBooksByRank fetches the books of one ranking selected by id, type and page. Both unwrap the
 * envelope's data with explicit Function classes that do the same work as the lambdas used in the
 * other models.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.contract.RankingModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@ActivityScope
public class RankingListModel extends BaseModel implements RankingModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public RankingListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<RankingBean>> loadRankings() {
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .loadRankingIndex()
                .map(new Function<BaseResponse<List<RankingBean>>, List<RankingBean>>() {
                    // RxJava 2 does not allow a mapper to return null. A response whose data is
                    // null therefore ends the stream with an error instead of emitting an empty
                    // list.
                    @Override
                    public List<RankingBean> apply(BaseResponse<List<RankingBean>> listBaseResponse) throws Exception {
                        return listBaseResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<BookInfoBean>> loadBooksByRank(int rankId, int type, int page) {
        // rankId, type and page go to loadRankingBooks in that order; no page size is sent from
        // here.
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .loadRankingBooks(rankId, type, page)
                .map(new Function<BaseResponse<List<BookInfoBean>>, List<BookInfoBean>>() {
                    @Override
                    public List<BookInfoBean> apply(BaseResponse<List<BookInfoBean>> response) throws Exception {
                        return response.data;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
