/*
 * Offers two book-list queries on RecommendApi for one activity scope: paged books via
 * loadCategoryBooks, and books matching a filter map via recommendMore. Each unwraps its response
 * to a plain list.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.contract.BookSearchModel2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class BookListModel extends BaseModel implements BookSearchModel2{
    Gson gson;
    Application application;

    public BookListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<BookInfoBean>> searchBooks(String input, int page_num, int page_size) {
        // The input goes first, followed by page number and page size in that order; only
        // data.list reaches the caller.
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .loadCategoryBooks(input,page_num,page_size).map(response -> response.data.list);
    }

    @Override
    public Observable<List<BookInfoBean>> searchBooksByFilter(Map<String,Object> params) {
        // The params map is passed through untouched, and the books come from data.getBookInfo().
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .recommendMore(params).map(response -> response.data.getBookInfo());
    }

}
