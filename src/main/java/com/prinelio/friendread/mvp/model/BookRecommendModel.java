/*
 * Provides shelf calls on BookApi: loading a list by type, a removal that goes through
 * addBookFrame, and a push setting per book. Each returns the Retrofit Observable for the caller
 * to schedule and subscribe.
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
import com.prinelio.friendread.contract.BookShelfModel;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookRecommendModel extends BaseModel implements BookShelfModel{
    Gson gson;
    Application application;

    public BookRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<BookInfoBean>> loadBookShelf(String type) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .loadBookEndMatch(type).map(response -> response.data.list);
    }

    @Override
    public Observable<BaseResponse> removeFromShelf(String bookId, String chapterId, String orderId, String purseId) {
        // Issues the same addBookFrame request as BookInfoModel.submitBookOrder, with the last
        // argument fixed to "1".
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .addBookFrame(bookId, chapterId, orderId, purseId,"1");
    }

    @Override
    public Observable<BaseResponse> updateBookShelf(String bookId, boolean push) {
        // The flag is sent as an int: true becomes 1 and false becomes 0.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .setFramePush(bookId,push ? 1 : 0);
    }
}
