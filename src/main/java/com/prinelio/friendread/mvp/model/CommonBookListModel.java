/*
 * Loads book-stack and exchange data from RecommendApi. Stack lists go through the BookStackCache
 * service, keyed per fetch mode: the network request is handed over as an observable and may be
 * answered from the cache instead. Exchange results and last-recommend pages are unwrapped
 * directly from the network response.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.contract.BookStackModel;
import com.prinelio.friendread.mvp.model.cache.BookStackCache;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CommonBookListModel extends BaseModel implements BookStackModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CommonBookListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BookExChangeResponse> exchangeBook(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .recommendExchange(map)
                .map(bookExChangeResponseBaseResponse -> bookExChangeResponseBaseResponse.data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<BookStackBean>> loadBookStacks(int fetchMode) {
        // Observable.just wraps the request observable without subscribing to it, and flatMap
        // passes it to the cache, which decides whether to run it. The key appends the mode to a
        // fixed prefix (mode 2 gives "getRecommendData()2"), so each mode has its own entry.
        // EvictDynamicKey(false) keeps existing entries, and Reply::getData drops the cache
        // metadata.
        return Observable.just(mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .loadRecommendStacks(fetchMode).map(listResponseBaseResponse -> listResponseBaseResponse.data))
                .flatMap(listObservable -> mRepositoryManager.obtainCacheService(BookStackCache.class)
                        .bookStack(listObservable,
                                new DynamicKey("getRecommendData()" + fetchMode),
                                new EvictDynamicKey(false)).map(Reply::getData));
    }


    @Override
    public Observable<List<BookInfoBean>> loadStackBooks(int limitType, int page, String categoryName) {
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .loadLastRecommendBooks(limitType, page, categoryName)
                .map(listListResponseBaseResponse -> listListResponseBaseResponse.data.list);
    }
}
