/*
 * Supplies search-screen data by sending requests through the BookApi Retrofit service that the
 * repository manager provides. Hot books, the recommendation index and paged search results are
 * unwrapped from their BaseResponse envelopes down to the payload. Clearing history and saving a
 * keyword instead hand back the raw response, so callers can read its status. No state is kept
 * between calls, and the injected Gson and Application fields are not read here.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.response.SearchRespose;
import com.prinelio.friendread.contract.SearchModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BookSearchModel extends BaseModel implements SearchModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public BookSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BookInfoBean>> loadHotBooks() {
        // Emits the list found at data.list. If the response has no data, the mapper throws and
        // the stream ends with an error instead of emitting.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).searchUserMatch()
                .map(listResponseBaseResponse -> listResponseBaseResponse.data.list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<SearchRespose> loadSearchRecommend() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).loadSearchIndex()
                .map(new Function<BaseResponse<SearchRespose>, SearchRespose>() {
                    @Override
                    public SearchRespose apply(BaseResponse<SearchRespose> searchResosonBaseResponse) throws Exception {
                        return searchResosonBaseResponse.data;
                    }
                });
    }

    @Override
    public Observable<BaseResponse> clearSearchHistory() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).deleteSearchHistory();
    }

    @Override
    public Observable<BaseResponse> saveSearchKeyword(String bookName, String author, int dataType) {
        // The int data type is sent as its decimal text, e.g. 3 becomes "3".
        return mRepositoryManager.obtainRetrofitService(BookApi.class).subscribeSearch(bookName, author, dataType + "");
    }

    @Override
    public Observable<List<BookInfoBean>> searchBooks(String keyword, String type, int page, int pageSize) {
        // Search results sit one level deeper than hot books, at data.list.list. Keyword, type,
        // page and page size are passed through unchanged, and only that inner list is emitted.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).searchBooks(keyword, type, page, pageSize)
                .map(listResponseBaseResponse -> listResponseBaseResponse.data.list.list);
    }
}
