/*
 * Fetches and updates comic data. Each method obtains a BookApi or OrderApi Retrofit service and
 * returns its request observable, most with the fixed type argument "2". Chapter loading is the
 * one chained flow: the catalog request yields a domain, which is stored in LoginCacheUtil, and a
 * list that drives a second request, whose chapters are then sorted. Part contents are sorted the
 * same way, while the purchase, feedback, read-time and record calls hand back raw responses.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BuyComicPartBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.ComicPartContentBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.contract.ComicModel2;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ComicModel extends BaseModel implements ComicModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ComicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> setComicAutoBuy(String comicId, boolean openAutoBuy) {
        // The boolean is sent as an int: true becomes 1 and false becomes 0.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).setFramePush(comicId, openAutoBuy ? 1 : 0);
    }

    @Override
    public Observable<BaseResponse<BuyComicPartBean>> buyComicPart(String chapterId, String chapterNumber) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).buyComicPart(chapterId, chapterNumber);
    }

    @Override
    public Observable<BaseResponse> submitComicFeedback(String comicId, String feedback, String chapterId) {
        // Besides the caller's values, the request carries the device UUID from AppUtils and the
        // fixed type "2".
        return mRepositoryManager.obtainRetrofitService(BookApi.class).addBookFrame(comicId, AppUtils.getDeviceUuid(), feedback, chapterId, "2");
    }

    @Override
    public Observable<BaseResponse<List<Integer>>> loadPurchasedParts(String comicId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).loadChapterRecord(comicId);
    }

    @Override
    public Observable<List<ComicPartContentBean>> loadComicParts(String url) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).fetchComicPartContent(url)
                .map(parts -> {
                    // Collections.sort orders the list in place using ComicPartContentBean's own
                    // compareTo, and that same list object is emitted.
                    Collections.sort(parts);
                    return parts;
                });
    }

    @Override
    public Observable<List<BookChapterBean>> loadComicChapters(String bookId) {
        BookApi bookApi = mRepositoryManager.obtainRetrofitService(BookApi.class);
        return bookApi.loadBookCatalogUrl(bookId, "2")
                .flatMap(bookChapterListBeanBaseResponse -> {
                    // The domain is cached before fetchChapterList is called, so it is already set
                    // by the time the chapter list arrives.
                    LoginCacheUtil.setComicAdmin(bookChapterListBeanBaseResponse.data.getDomain());
                    // The second request is built from the list field of the first response, so
                    // chapters are fetched only after the catalog call succeeds.
                    return bookApi.fetchChapterList(bookChapterListBeanBaseResponse.data.getList());
                })
                .map(chapters -> {
                    // The chapters are sorted in place by BookChapterBean's compareTo before being
                    // emitted.
                    Collections.sort(chapters);
                    return chapters;
                });
    }

    @Override
    public Observable<BaseResponse<ComicLimitBean>> loadComicLimit(String bookId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).loadComicLocked(bookId, "2");
    }

    @Override
    public Observable<BaseResponse<BookDetailsResponse>> loadComicDetails(String bookId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).loadBookDetails(bookId, "2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<ReadTimeResponse>> loadComicReadTime(long readTime) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).setReadTimes(readTime, "2");
    }

    @Override
    public Observable<BaseResponse> orderComicPart(String bookId, String chapterId, String partId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).setBookRecords(bookId, chapterId, partId, "2");
    }
}
