/*
 * Gathers the book-details network calls: comic lock state and book details through an RxCache
 * layer, the chapter catalogue, addBookFrame, a rating call and a batch book lookup. The two
 * cached loads wrap the Retrofit Observable in Observable.just and pass it to ComicBookCache under
 * a key built only from the book id. The catalogue load saves the returned content domain in
 * LoginCacheUtil as a side effect before it produces chapters.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.contract.BookModel;
import com.prinelio.friendread.mvp.model.cache.ComicBookCache;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import java.util.List;

@ActivityScope
public class BookInfoModel extends BaseModel implements BookModel {
    Gson gson;
    Application application;

    public BookInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ComicLimitBean> loadComicLimit(String bookId,int chapterId) {
        // The inner request is handed to the cache provider unsubscribed, and the provider decides
        // when to run it. EvictProvider(true) drops the cached entry first, so each call reaches
        // the network and stores the fresh result. For bookId 42 the key is "book_info bookId:42";
        // chapterId is not part of the key.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BookApi.class)
                .loadComicLocked(bookId, chapterId + ""
                ).map(response -> response.data))
                .flatMap(observable -> mRepositoryManager.obtainCacheService(ComicBookCache.class)
                        .comicLimit(observable, new DynamicKey("book_info" + " bookId:" + bookId), new EvictProvider(true))
                        .map(Reply::getData));
    }

    @Override
    public Observable<BookDetailsResponse> loadBookDetails(String bookId,String userId) {
        // Takes the same cache path as loadComicLimit; userId goes into the request but not the
        // key, so every user's call for bookId 42 uses "book_info bookId:42".
        return Observable.just(mRepositoryManager.obtainRetrofitService(BookApi.class)
                .loadBookDetails(bookId,userId)
                .map(listBaseResponse -> listBaseResponse.data))
                .flatMap(observable -> mRepositoryManager.obtainCacheService(ComicBookCache.class)
                .bookDetails(observable, new DynamicKey("book_info" + " bookId:" + bookId), new EvictProvider(true))
                .map(Reply::getData));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> submitBookOrder(String bookId, String chapterId, String orderId, String purseId,String isAuto) {
        // The isAuto value is passed through as given, and the raw BaseResponse comes back.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .addBookFrame(bookId, chapterId, orderId, purseId,isAuto);
    }

    @Override
    public Observable<List<BookChapterBean>> loadChapters(String bookID,int sort) {
        // Kept in a local because the flatMap below may issue a second request on the same
        // service.
        BookApi bookApi = mRepositoryManager.obtainRetrofitService(BookApi.class);
        return bookApi
                .loadBookCatalogUrl(bookID,""+sort)
                .flatMap(response -> {
                    // Saved before the chapters are produced, so the domain is stored even if the
                    // later parse or fetch fails.
                    LoginCacheUtil.setBookContentDomain(response.data.getDomain());
                    // A novel's chapter list arrives as a JSON string and is parsed here rather
                    // than by the converter; a comic's (type 2) is the URL of the list.
                    return sort == 2 ? bookApi.fetchChapterList(response.data.getList())
                            : Observable.just(new Gson().<List<BookChapterBean>>fromJson(response.data.getList(),new TypeToken<List<BookChapterBean>>(){}.getType()));
                });
    }

    @Override
    public Observable<BaseResponse> addBookmark(String bookId, String chapterId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .fabulousComment(bookId,chapterId);
    }

    @Override
    public Observable<BaseResponse> submitBookRating(String markType, String bookId, String rating, String cost_page) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .replyComment(bookId,rating,markType,cost_page);
    }

    @Override
    public Observable<List<BookInfoBean>> loadBookInfo(String bookIds) {
        // The ids go to the request as one string, as given, and only data.list is returned.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .loadBookEndMatch(bookIds)
                .map(response -> response.data.list);
    }


}
