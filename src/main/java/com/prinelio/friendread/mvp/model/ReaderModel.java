/*
 * Serves the reader screen from BookApi. Book details go through an RxCache provider, the chapter
 * list is parsed from JSON, and chapter text is downloaded by URL into a BookChapterContentBean.
 * loadChapters stores the content domain that loadChapterContent prefixes to relative chapter
 * paths, so the catalog must load first. The other methods send shelf, push, progress and
 * read-time updates and return the envelope.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.mvp.model.cache.ComicBookCache;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.contract.ReadBookModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

@ActivityScope
public class ReaderModel extends BaseModel implements ReadBookModel {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public ReaderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Observable.just wraps the Retrofit request before it is subscribed, and flatMap hands it to
     * the cache provider. EvictDynamicKey(false) keeps any stored entry. For example, bookId 42
     * gives the key "book_info bookId:42".
     */
    @Override
    public Observable<BookDetailsResponse> loadBookDetails(String bookId) {
        // the request goes through RxCache, keyed by the book id
        return Observable.just(mRepositoryManager.
                obtainRetrofitService(BookApi.class)
                .loadBookDetails(bookId, "1")
                .map(response -> {
                    return response.data;
                }))
                .flatMap(t -> mRepositoryManager.obtainCacheService(ComicBookCache.class)
                        .bookDetails(t, new DynamicKey("book_info bookId:" + bookId), new EvictDynamicKey(false))
                        .map((Reply<BookDetailsResponse> listCacheResult) -> {
                                // Reply also records where the data came from; only the payload is
                                // emitted.
                                return listCacheResult.getData();
                            }
                        ));
    }

    @Override
    public Observable<List<BookChapterBean>> loadChapters(String bookId, int position, String sourceId, String adNum) {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                loadBookCatalogUrl(bookId, "1").
                map(response -> {
                    // The domain is saved before parsing, so it stays stored even if parsing the
                    // list then fails.
                    LoginCacheUtil.setBookContentDomain(response.data.getDomain());
                    // The TypeToken subclass keeps the generic element type, so Gson builds
                    // BookChapterBean objects rather than untyped maps.
                    List<BookChapterBean> source = new Gson().fromJson(response.data.getList(),
                            new TypeToken<List<BookChapterBean>>() {
                            }.getType());
                    return source;
                });
    }

    @Override
    public Observable<BookChapterContentBean> loadChapterContent(String bookId, @Nullable BookChapterBean bean) {
        Log.d("t3", "我放假可交付大量数据疯狂老爹");
        String url = bean.getContent();
        // relative chapter paths are resolved against the cached content domain
        if (!URLUtil.isNetworkUrl(url)) {
            // Domain and path are joined with no separator: domain D and path P give DP, so any
            // slash must already end D or start P.
            String host = LoginCacheUtil.getBookContentDomain();
            url = host + url;
        }
        return mRepositoryManager
                .obtainRetrofitService(BookApi.class)
                .fetchByUrl(url)
                .map((String content) -> {
                    // Each bean pairs the downloaded text with the chapter's number and title.
                    // setVerify gets the original content path, not the resolved URL, together
                    // with the update time.
                    BookChapterContentBean contentBean = new BookChapterContentBean();
                    contentBean.setBook_id(bookId);
                    contentBean.setBook_content(content);
                    contentBean.setPart_id(bean.getNumber());
                    contentBean.setTitle(bean.getTitle());
                    contentBean.setVerify(bean.getContent(), bean.getUpdate_time());
                    return contentBean;
                });
    }

    @Override
    public Observable<BaseResponse> addToBookshelf(String bookId, String device, String number, String page) {
        // device, number and page pass through unchanged, with the fixed "1" that the other
        // BookApi calls here also send.
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                addBookFrame(bookId, device, number, page, "1");
    }

    @Override
    public Observable<BaseResponse> saveChapterSetting(String bookId, boolean push) {
        // The push flag is sent to the server as 1 for true and 0 for false.
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .setFramePush(bookId, push ? 1 : 0);
    }

    /**
     * Chapter and page are sent as decimal strings, e.g. 120 and 7 become "120" and "7".
     */
    @Override
    public Observable<BaseResponse> submitReadRecord(String bookId, long chapter, int page) {
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                setBookRecords(bookId, chapter + "", page + "", "1");
    }

    @Override
    public Observable<BaseResponse<ReadTimeResponse>> loadReadTime(long readSeconds) {
        // Unlike the loaders, this keeps the whole BaseResponse<ReadTimeResponse>. readSeconds is
        // sent as a long alongside the fixed "1".
        return mRepositoryManager.
                obtainRetrofitService(BookApi.class).
                setReadTimes(readSeconds, "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
