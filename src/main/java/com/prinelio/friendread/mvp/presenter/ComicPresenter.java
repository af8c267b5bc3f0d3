/*
 * Runs a comic reader screen: opening a comic first loads the user's reading record from the local
 * database, then either fetches details, the chapter list, the free-chapter limit and the
 * purchased chapters from the model, or, when offline, rebuilds the chapter list from cached rows.
 * Lock state lives on the shared chapters list, which the limit, purchase and cache steps all
 * change in place before handing it to the view. Page content for one chapter comes from the
 * network or the cache, with page paths made absolute and matched against earlier image downloads.
 * Background caching runs a ChapterLoader on its own HandlerThread, which fetches each chapter's
 * page list and passes it to a ChapterDownloader that fetches the images and stores the content
 * once every image has reported. A one-second timer counts reading time and syncs it to the
 * server.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talriren.reader.util.ToastUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BuyComicPartBean;
import com.prinelio.friendread.bean.ComicDownloadBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.ComicLocalDataBean;
import com.prinelio.friendread.bean.ComicPartContentBean;
import com.prinelio.friendread.bean.ComicRecordBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.contract.ComicModel2;
import com.prinelio.friendread.contract.ComicView;
import com.prinelio.friendread.imagecache.FileDownloader;
import com.prinelio.friendread.rx.RxSubscribeHelper;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads comic chapters and their content from the server or, when offline,
 * from the local cache, and downloads chapter images in the background.
 */
@ActivityScope
public class ComicPresenter extends BasePresenter<ComicModel2, ComicView> {

    /**
     * Injected by the activity-scoped component; the base presenter keeps the model and view as
     * mModel and mRootView.
     */
    @Inject
    public ComicPresenter(ComicModel2 model, ComicView rootView){
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the injected handler
        // and application.
        this.mErrorHandler = null;
        this.mApplication = null;
    }
    /**
     * Offline chapter path: reads cached chapter rows on an io thread and delivers them on the
     * main thread, bound to the view's lifecycle.
     */
    private void queryComicLocalData(String comicId) {
        chapterCache.queryChapters(comicId)
                .compose(RxSubscribeHelper.SchedulerHelper.applyIoMain())
                .compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookChapterBean>>(mErrorHandler) {

                    @Override
                    public void onNext(List<BookChapterBean> ls) {
                        // An empty result means nothing is cached for this comic, so loading is
                        // hidden and a message shown instead of an empty chapter list.
                        if (ls.isEmpty()) {
                            mRootView.showMessage("请打开网络，拉去漫画信息");
                            mRootView.hideLoading();
                        } else {
                            chapters = ls;
                            mRootView.showComicChapters(chapters);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i(TAG, "queryComicLocalData() 发生异常");
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable s) {
                        super.onSubscribe(s);
                        // Loading is shown on subscribe and hidden here only on error or an empty
                        // result; on success the view handles it after receiving the chapters.
                        mRootView.showLoading();
                    }
                });
    }


    private void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Used as context for network checks and toasts.
     */
    @Inject
    Application mApplication;


    /**
     * Checked at open time and on every page-content load, so each load picks its source from the
     * connectivity at that moment.
     */
    private boolean checkNetwork() {
        return NetworkUtil.isNetworkAvailable(mApplication);
    }

    /**
     * Posts to the main thread, since onLoaded is called from the loader thread and from download
     * callbacks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Rebuilds book info from the JSON kept in the record's detail, written by cacheComic or
     * refreshed by loadComicDetail; with no detail, an empty BookInfoBean is shown so the view
     * still gets an object, and a parse failure is only printed.
     */
    private void preCheckLocalComic() {
        try {
            if (recordBean.getDetail() != null) {
                bookInfo = new Gson().fromJson(recordBean.getDetail(), BookInfoBean.class);
            } else {
                bookInfo = new BookInfoBean();
            }
            this.mRootView.showComicInfo(bookInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tells the view to show page index 1 once a chapter's images finish or its page list fails to
     * load; the null check skips it when the view has already been released.
     */
    private void onLoaded() {
        this.mainHandler.post(() -> {
            if (this.mRootView != null) {
                this.mRootView.showPartIndex(1);
            }
        });
    }

    @Inject
    //图片加载框架
    ImageLoader mImageLoader;
    @Inject
    //用于管理所有activity
    AppManager mAppManager;

    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Volatile because the timer increments it on an io thread while the sync callback resets it.
     */
    private volatile long readSeconds;

    /**
     * Sends the counted seconds only when at least one has accrued; on success the counter is
     * reset and today's total from the server, in seconds, is stored in milliseconds, e.g.
     * read_time 300 becomes 300000. On failure the counter is kept, so the next sync sends the
     * larger total.
     */
    public void syncReadTime() {
        if (readSeconds < 1) {
            return;
        }
        // Only subscribeOn is applied, so the callbacks run on the io thread.
        mModel.loadComicReadTime(readSeconds).subscribeOn(Schedulers.io()).subscribe(new ErrorHandleSubscriber<BaseResponse<ReadTimeResponse>>(mErrorHandler) {

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onNext(BaseResponse<ReadTimeResponse> response) {
                readSeconds = 0;
                LoginCacheUtil.setTodayReadTime(response.data.getRead_time() * 1000L);
            }
        });
    }

    /**
     * Non-null once the read timer has started; startReadTimer uses it as a run-once guard.
     */
    private Disposable timerSubscription;

    /**
     * Persists the current record; recordBean must already be set by queryRecord.
     */
    public void saveRecord() {
        DBManger.ComicRecordDao.insertComicRecord(recordBean);
    }

    /**
     * Started from every page-content load, but the subscription guard lets it run only once.
     * Ticks start at zero each second; after 240 seconds a sync happens on each whole minute, so
     * the first is at 300, then 360 and so on. When the lifecycle binding ends the stream, the
     * completion handler syncs whatever remains, and errors are ignored.
     */
    public void startReadTimer() {
        if (timerSubscription != null) {
            return;
        }
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe((tick) -> {
                    readSeconds += 1L;
                    if (readSeconds > 240 && readSeconds % 60 == 0) {
                        syncReadTime();
                    }
                }, e -> {

                }, () -> {
                    syncReadTime();
                });
    }

    /**
     * Stops the loader (flag set, in-flight request cancelled, thread quit), then cancels every
     * image request of each registered downloader and empties the registry under the same lock
     * startDownload uses.
     */
    public void cancelDownloads() {
        if (chapterLoader != null) {
            chapterLoader.cancel();
        }
        synchronized (downloaders) {
            for (ChapterDownloader downloader : downloaders) {
                downloader.cancelAll();
            }
            downloaders.clear();
        }
    }

    public ComicRecordBean getRecord() {
        return recordBean;
    }

    /**
     * Fetches the chapter list; on success it takes the content base URL from the login cache,
     * replaces the shared chapters and chains to loadPartLimit, which sets lock state and shows
     * the list.
     */
    public void loadChapters(final String comicId) {
        logMessage(" queryComicChapters() " + comicId);

        this.mModel.loadComicChapters(comicId).compose(RxSubscribeHelper.SchedulerHelper.applyIoMain()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<List<BookChapterBean>>(this.mErrorHandler) {

            @Override
            public void onNext(List<BookChapterBean> ls) {
                // Base URL for resolving relative chapter and page paths in loadPartContent and
                // the ChapterLoader.
                ComicPresenter.this.contentBaseUrl = LoginCacheUtil.getComicAdmin();
                chapters = ls;
                loadPartLimit(comicId);
            }

            @Override
            public void onError(Throwable t) {
                Log.i(TAG, "queryComicChapters() 发生异常");
                super.onError(t);
                mRootView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable s) {
                super.onSubscribe(s);
                mRootView.showLoading();
            }
        });
    }

    /**
     * Prefix for any chapter or page path that does not contain "http".
     */
    private String contentBaseUrl;

    /**
     * Acts only while the record is not yet marked cached: stores book info as JSON, sets the
     * flag, saves the record and writes all chapter rows. Requires bookInfo and chapters to be
     * loaded; later loads keep those rows and the detail refreshed because the flag is set.
     */
    public void cacheComic() {
        if (!recordBean.getIsCache()) {
            recordBean.setDetail(chapterCache.getGson().toJson(this.bookInfo));
            recordBean.setIsCache(true);
            saveRecord();
            chapterCache.saveChapters(bookId, chapters);
        }
    }


    /**
     * Fetches book details, shows them and copies the push flag and the collected state (is_frame
     * equal to 1) into the record before saving it.
     */
    private void loadComicDetail(String bookId) {
        logMessage(" queryComicDetail " + bookId);
        ComicPresenter.this.bookId = bookId;

        this.mModel.loadComicDetails(bookId).compose(RxSubscribeHelper.SchedulerHelper.applyIoMain()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BookDetailsResponse>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<BookDetailsResponse> b) {
                bookInfo = b.data.getBookInfo();

                ComicPresenter.this.mRootView.showComicInfo(bookInfo);
                ComicPresenter.this.recordBean.setOpenPush(ComicPresenter.this.bookInfo.getIs_push());
                ComicPresenter.this.recordBean.setCollection(ComicPresenter.this.bookInfo.getIs_frame() == 1);

                // Detail JSON is rewritten only for cached comics, so an offline open shows the
                // latest info.
                try {
                    if (recordBean.getIsCache()) {
                        recordBean.setDetail(chapterCache.getGson().toJson(bookInfo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                saveRecord();
            }
        });
    }

    /**
     * User info loads alongside with no callback; the chosen runnable runs only after queryRecord
     * has set recordBean.
     */
    public void openComic(String bookId, int index) {
        this.bookId = bookId;
        this.userId = LoginCacheUtil.getUserId();
        Runnable runnable = null;
        loadUserInfo(null);
        // Online, details and chapters load once the record is there, since their callbacks read
        // recordBean.
        if (checkNetwork()) {
            runnable = () -> {
                loadComicDetail(bookId);
                loadChapters(bookId);
            };
        } else {
            // Offline, only a comic already cached can open: the base URL comes from the login
            // cache and chapters and info from the database; otherwise a message is shown and the
            // screen closes.
            runnable = () -> {
                if (recordBean.getIsCache()) {
                    contentBaseUrl = LoginCacheUtil.getComicAdmin();
                    queryComicLocalData(bookId);
                    preCheckLocalComic();
                } else {
                    ToastUtils.show(ComicPresenter.this.mApplication, "请打开网络，当前用户违未缓存该漫画，无法进行阅读");
                    ComicPresenter.this.mRootView.killMyself();
                }
            };
        }
        queryRecord(bookId, index, runnable);
    }


    /**
     * A part_limit of 0 marks every chapter readable and shows the list at once. Otherwise the
     * first part_limit chapters are unlocked, e.g. a limit of 3 over 10 chapters unlocks positions
     * 0 to 2, and a limit beyond the list stops at its size; loadBuyList then unlocks purchased
     * chapters and shows the list.
     */
    private void loadPartLimit(final String comicId) {
        this.logMessage(" queryComicLock() ");
        ComicPresenter.this.mModel.loadComicLimit(comicId).compose(RxSubscribeHelper.SchedulerHelper.applyIoMain()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComicLimitBean>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ComicLimitBean> b) {
                comicLimit = b.data;

                if (comicLimit.getPart_limit() == 0) {
                    for (BookChapterBean c : chapters) {
                        c.setCanRead(true);
                    }
                    logMessage(" loadComicChapters() ");

                    mRootView.showComicChapters(chapters);
                    // A cached comic's rows are rewritten so the offline copy carries the new lock
                    // state.
                    if (recordBean.getIsCache()) {
                        chapterCache.saveChapters(comicId, chapters);
                    }

                } else {
                    int i = 0;
                    while (i < chapters.size() && i <= comicLimit.getPart_limit() - 1) {
                        chapters.get(i).setCanRead(true);
                        i++;
                    }
                    loadBuyList(comicId);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });

    }

    /**
     * Set asynchronously by loadUserInfo; buyPart updates its coin balance.
     */
    private UserInfoBean userInfo;
    /**
     * Last limit from the server; null until loadPartLimit succeeds.
     */
    private ComicLimitBean comicLimit;


    /**
     * Stores one database row per chapter holding the chapter as JSON, its lock state and, once
     * saved, its page list as JSON; one Gson serves all conversions.
     */
    static final class ChapterCache {
        private final Gson gson;

        private ChapterCache() {
            gson = new Gson();
        }

        public Gson getGson() {
            return gson;
        }

        /**
         * Writes one row per chapter keyed by comic id and chapter number; any failure is printed
         * and ignored, so callers go on as if it worked.
         */
        public void saveChapters(String bookId, List<BookChapterBean> ls) {
            try {
                List<ComicLocalDataBean> result = new ArrayList<>();
                for (BookChapterBean bookChapterBean : ls) {

                    ComicLocalDataBean localDataBean = new ComicLocalDataBean();
                    localDataBean.setComicId(bookId);
                    localDataBean.setNumber(bookChapterBean.getNumberInt());
                    localDataBean.setChapter(gson.toJson(bookChapterBean));
                    localDataBean.setCanRead(bookChapterBean.isCanRead());
                    result.add(localDataBean);
                }
                DBManger.ComicLocalDataDao.insertComicChartList(bookId, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The database read is deferred until subscription and runs on whatever scheduler the
         * caller applies. Lock state is restored from the row's own column; no rows gives an empty
         * list, which the caller treats as nothing cached.
         */
        public Observable<List<BookChapterBean>> queryChapters(String comicId) {
            return Observable.create((e) -> {
                try {
                    List<ComicLocalDataBean> rs = DBManger.ComicLocalDataDao.queryComicChapterList(comicId);
                    List<BookChapterBean> result = new ArrayList<>();
                    if (rs != null) {
                        for (ComicLocalDataBean l : rs) {
                            BookChapterBean c = gson.fromJson(l.getChapter(), BookChapterBean.class);
                            c.setCanRead(l.getCanRead());
                            result.add(c);
                        }
                    }
                    e.onNext(result);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            });
        }

        /**
         * Emits an empty list when there is no row or no stored page list, which loadPartContent
         * reports as an uncached chapter.
         */
        public Observable<List<ComicPartContentBean>> queryContent(String comicId, String index) {
            return Observable.create((e) -> {
                try {
                    ComicLocalDataBean l = DBManger.ComicLocalDataDao.queryComicChapterContent(comicId, index);
                    List<ComicPartContentBean> rs = new ArrayList<>();
                    if (l != null) {
                        if (!TextUtils.isEmpty(l.getEveryChapterContent())) {
                            rs.addAll(gson.fromJson(l.getEveryChapterContent(), new TypeToken<List<ComicPartContentBean>>() {
                            }.getType()));
                        }
                    }
                    e.onNext(rs);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            });
        }

        /**
         * Saves the chapter with its page list; called by ChapterDownloader once all images of
         * that chapter have reported.
         */
        public void saveContent(final String bookId, BookChapterBean bookChapterBean, List<ComicPartContentBean> rs) {
            try {
                ComicLocalDataBean i = new ComicLocalDataBean();
                i.setCanRead(bookChapterBean.isCanRead());
                i.setComicId(bookId);
                i.setNumber(bookChapterBean.getNumberInt());
                i.setChapter(gson.toJson(bookChapterBean));
                i.setEveryChapterContent(gson.toJson(rs));
                DBManger.ComicLocalDataDao.insertComicChartContent(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads page lists chapter by chapter on its own HandlerThread, stopping at the next
     * chapter once cancelled, and hands each list to the presenter.
     */
    private static class ChapterLoader implements Runnable {
        private ComicPresenter presenter;
        private Handler handler;
        private String baseUrl;

        private String bookId;
        private Looper looper;
        private OkHttpClient client;
        private Gson gson;
        private List<BookChapterBean> chapters;

        public ChapterLoader(ComicPresenter p, String baseUrl, String bookId) {
            this.presenter = p;
            this.baseUrl = baseUrl;
            this.bookId = bookId;
            this.client = new OkHttpClient.Builder().build();
            this.gson = new Gson();
        }

        /**
         * Creates a new thread whenever the looper is null, that is on first start and after
         * cancel has quit it, so a restart gets a fresh thread.
         */
        private Handler getHandler() {
            if (looper == null) {
                HandlerThread thread = new HandlerThread(ChapterLoader.class.getSimpleName());
                thread.start();
                looper = thread.getLooper();
                handler = new Handler(looper);
            }
            return handler;
        }

        /**
         * The flag is set first so the run loop and downloadChapter stop at their next check;
         * cancelling the call makes a blocking execute throw, and the catch returns quietly
         * because the flag is already set.
         */
        public ChapterLoader cancel() {
            try {
                this.markCancelled();
                if (call != null) {
                    call.cancel();
                }
                if (looper != null) {
                    looper.quitSafely();
                    looper = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * setChapters must come first, since run iterates that list; clearing the flag lets a
         * cancelled loader be reused.
         */
        public ChapterLoader start() {
            cancelled = false;
            getHandler().post(this);
            return this;
        }

        /**
         * Volatile because cancel is called from another thread than the one running the loop.
         */
        private volatile boolean cancelled;

        public ChapterLoader markCancelled() {
            this.cancelled = true;
            return this;
        }

        @Override
        public void run() {
            for (BookChapterBean chapter : chapters) {
                if (cancelled) {
                    break;
                }
                downloadChapter(chapter);
            }
        }

        public ChapterLoader setChapters(List<BookChapterBean> chapters) {
            this.chapters = chapters;
            return this;
        }

        /**
         * Volatile so cancel, from another thread, sees the request currently in flight.
         */
        private volatile Call call;

        /**
         * Uses the chapter content as the URL when it contains "http", otherwise appends it to
         * baseUrl, e.g. "/p/1.json" becomes baseUrl + "/p/1.json". The blocking execute runs on
         * the loader thread, and any failure in request, body or parsing ends in onLoaded unless
         * cancelled, so the view still gets its page index.
         */
        private void downloadChapter(BookChapterBean chapter) {
            try {
                // 1. 请求接口
                Request getChaptersRequest = new Request.Builder().url(chapter.getContent().contains("http") ? chapter.getContent() : baseUrl + chapter.getContent()).get().build();

                this.call = this.client.newCall(getChaptersRequest);
                Response response = this.call.execute();
                // Checked right after the blocking call so a cancel during the request stops work
                // before parsing.
                if (cancelled) return;

                // 2. 解析数据
                List<ComicPartContentBean> parts = gson.fromJson(response.body().string(), new TypeToken<List<ComicPartContentBean>>() {
                }.getType());

                // 3. process file path
                List<ComicDownloadBean> downloaded = DBManger.ComicDownloadDao.queryComicList(bookId, String.valueOf(chapter.getNumber()));
                // Paths are made absolute before matching, since download records store the
                // absolute paths that saveDownloadRecord receives.
                for (ComicPartContentBean a : parts) {
                    if (!a.getPath().contains("http")) {
                        a.setPath((this.baseUrl + a.getPath()));
                    }
                }
                if (downloaded != null) {
                    for (ComicDownloadBean k : downloaded) {
                        for (ComicPartContentBean p : parts) {
                            if (k.getIndex().equals(p.getIndex())) {
                                if (k.getPath().equals(p.getPath())) {
                                    if (new File(k.getLocalFilePath()).exists()) {
                                        p.setLocalUrl(k.getLocalFilePath());
                                    }
                                }
                                // Stops at the first page with the same index whether or not its
                                // path matched, so a changed image is downloaded again instead of
                                // reusing the old file.
                                break;
                            }
                        }
                    }
                }

                // 4. startDownload
                if (cancelled) return;
                // The presenter builds and registers a ChapterDownloader for these pages.
                presenter.startDownload(chapter, parts);
            } catch (Exception e) {
                e.printStackTrace();
                if (cancelled) return;
                presenter.onLoaded();
            }
        }
    }

    /**
     * Guarded by synchronizing on the list itself, since the loader thread adds to it while UI
     * calls cancel or clear it.
     */
    private List<ChapterDownloader> downloaders = new ArrayList<>();

    /**
     * Fetches the images of one chapter and counts each result; once every page has reported it
     * notifies the view and saves the chapter content through the cache.
     */
    private static class ChapterDownloader implements FileDownloader.DownloadCallback {
        private ComicPresenter presenter;
        private List<FileDownloader.DownloadRequest> tasks = new ArrayList<>();
        private List<ComicPartContentBean> contents;
        private static final String TAG = "ComicPresenter$j";
        private BookChapterBean chapter;
        private String bookId;
        private ChapterCache cache;

        public ChapterDownloader(List<ComicPartContentBean> contents, BookChapterBean chapter, String bookId) {
            this.contents = contents;
            this.chapter = chapter;
            this.bookId = bookId;
        }


        public ChapterDownloader setCache(ChapterCache cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Pages that already have a local file count as successes at once without a request; the
         * rest are requested with this object as callback, and each request is kept for cancelAll.
         */
        public ChapterDownloader start() {
            for (ComicPartContentBean k : this.contents) {
                if (TextUtils.isEmpty(k.getLocalUrl())) {
                    FileDownloader.DownloadRequest request = FileDownloader.download(k.getPath());
                    request.setCallback(this);
                    request.execute();
                    tasks.add(request);
                } else {
                    // When every page is already local, completion happens inside start itself.
                    onResult(1);
                }
            }
            return this;
        }


        public ChapterDownloader setPresenter(ComicPresenter comicPresenter) {
            this.presenter = comicPresenter;
            return this;
        }

        private int successCount;
        private int failCount;

        // result 1 means success, anything else a failure
        private void onResult(int result) {
            if (result == 1) {
                successCount++;
            } else {
                failCount++;
            }
            Log.i(TAG, " " + successCount + " , " + failCount + " " + contents.size());
            // Completes when successes and failures together reach the page count, e.g. 10 pages
            // with 8 successes and 2 failures completes on the tenth report and shows the
            // partial-failure message. With an empty page list no result arrives, so this never
            // runs.
            if (successCount == contents.size() || (successCount + failCount == contents.size())) {
                presenter.onLoaded();
                // Saved content holds local paths only for files found before the download; newly
                // fetched files are found later through the download records that loadPartContent
                // matches.
                this.cache.saveContent(bookId, chapter, contents);

                if (failCount > 0) {
                    ToastUtils.show(presenter.mApplication, "部分图片下载失败");
                }
            }
        }


        /**
         * Maps the URL back to the first page with that path and records its index, chapter
         * number, remote path and local file; when no page matches, an empty list is passed on.
         */
        private void saveDownloadRecord(String url, String localPath) {
            List<ComicDownloadBean> result = new ArrayList<>();
            for (ComicPartContentBean k : contents) {
                if (k.getPath().equals(url)) {
                    ComicDownloadBean downloadBean = new ComicDownloadBean();
                    downloadBean.setBook_id(bookId);
                    downloadBean.setIndex(k.getIndex());
                    downloadBean.setLocalFilePath(localPath);
                    downloadBean.setNumber(chapter.getNumber() + "");
                    downloadBean.setPath(k.getPath());
                    result.add(downloadBean);
                    break;
                }
            }
            DBManger.ComicDownloadDao.insertComicList(result);
        }

        @Override
        public void onSuccess(String url, String curPath) {

            try {
                Log.i(TAG, " " + "下载到本地地址： " + curPath + " " + (new File(curPath).exists()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            saveDownloadRecord(url, curPath);
            onResult(1);
        }

        @Override
        public void onError(String url, Exception e) {
            onResult(2);
        }

        /**
         * Cancels every request this downloader started; results already counted stay counted.
         */
        public void cancelAll() {
            for (FileDownloader.DownloadRequest p : tasks) {
                p.cancel();
            }
            tasks.clear();
        }

    }


    /**
     * Set by openComic and loadComicDetail; the loader and downloaders are built with it.
     */
    private String bookId;
    private String userId;
    /**
     * Per-user reading record; null until queryRecord's callback, and most methods here read it.
     */
    private ComicRecordBean recordBean;

    private ChapterLoader chapterLoader;

    private BookInfoBean bookInfo;
    /**
     * One cache per presenter, shared with every downloader it creates.
     */
    private ChapterCache chapterCache = new ChapterCache();

    public UserInfoBean getUserInfo() {
        return userInfo;
    }


    /**
     * Called on the loader thread; start and registration share one lock so cancelDownloads cannot
     * miss a downloader whose requests are already running.
     */
    private void startDownload(BookChapterBean chapter, List<ComicPartContentBean> parts) {
        ChapterDownloader chapterDownloader = new ChapterDownloader(parts, chapter, bookId);
        chapterDownloader.setPresenter(this);
        chapterDownloader.setCache(chapterCache);
        synchronized (downloaders) {
            chapterDownloader.start();
            downloaders.add(chapterDownloader);
        }
    }

    /**
     * Shared chapter list; the limit and purchase steps change lock state on these same objects.
     */
    private List<BookChapterBean> chapters;

    /**
     * The flatMap marks each purchased chapter number readable in the shared list, stopping at the
     * first chapter with that number; numbers matching no chapter are ignored. The list is then
     * shown and, for a cached comic, rewritten to the database.
     */
    public void loadBuyList(final String comicId) {
        logMessage(" queryComicBuyList() ");
        mModel.loadPurchasedParts(comicId).flatMap(b -> {
            for (int i : b.data) {
                for (BookChapterBean c : chapters) {
                    if (i == c.getNumberInt()) {
                        Log.i(TAG, i + " " + "true");
                        c.setCanRead(true);
                        break;
                    }
                }
            }
            return Observable.just(chapters);
        }).compose(RxSubscribeHelper.SchedulerHelper.applySchedulers()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<List<BookChapterBean>>(this.mErrorHandler) {


            @Override
            public void onNext(List<BookChapterBean> ls) {
                logMessage(" loadComicChapters() ");
                mRootView.showComicChapters(chapters);

                if (recordBean.getIsCache()) {
                    chapterCache.saveChapters(comicId, chapters);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * The loader is created once, so its base URL and book id are those set when it was first
     * built; it must be called after chapters have loaded. Calling it after cancelDownloads
     * restarts the loader on a new thread.
     */
    public void downloadChapters(List<BookChapterBean> result) {
        synchronized (downloaders) {
            downloaders.clear();
        }

        if (chapterLoader == null) {
            chapterLoader = new ChapterLoader(this, contentBaseUrl, bookId);
        }
        chapterLoader.setChapters(result);
        chapterLoader.start();
    }

    /**
     * Saves the chapter position locally first, then tells the server without waiting; server
     * errors are only printed.
     */
    public void updateRecordNumber(String bookId, String index, String chapterId) {
        this.recordBean.setNumber(index);
        saveRecord();

        mModel.orderComicPart(bookId, index, chapterId).subscribeOn(RxSubscribeHelper.SchedulerHelper.ioScheduler()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView)).subscribe(r -> {
        }, e -> e.printStackTrace());
    }

    /**
     * On success the record is marked collected with push on, a CollBookEvent is posted, the
     * record saved, and the optional callback run.
     */
    public void collectComic(final String comicId, String partId, final Runnable callback) {
        logMessage("collectionComic()");
        RxSubscribeHelper.subscribeWithLoading(mModel.submitComicFeedback(comicId, partId, "1"), mRootView, new RxSubscribeHelper.LoadingSubscriber<BaseResponse>(mRootView, mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                ComicPresenter.this.recordBean.setCollection(true);
                ComicPresenter.this.recordBean.setOpenPush(1);
                EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                ComicPresenter.this.saveRecord();
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * On success the coin balance from the response replaces the user's, the purchased list is
     * reloaded so the bought chapter unlocks, and the user is saved; userInfo must already be
     * loaded. On failure the view is given the part id.
     */
    public void buyPart(final String comicId, final String partId) {
        logMessage("buyComicPart()");
        mModel.buyComicPart(comicId, partId).subscribeOn(RxSubscribeHelper.SchedulerHelper.ioScheduler()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BuyComicPartBean>>(this.mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BuyComicPartBean> b) {
                        BuyComicPartBean buyComicPartBean = b.data;
                        ComicPresenter.this.userInfo.setBook_coin(buyComicPartBean.getBook_coin());
                        ComicPresenter.this.loadBuyList(comicId);
                        DBManger.getInstance().saveUserInfo(ComicPresenter.this.userInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ComicPresenter.this.mRootView.showBuyResult(partId);
                    }
                });
    }

    /**
     * Stored locally only; no server call.
     */
    public void setAutomaticBuy(boolean isAutomaticBuy) {
        recordBean.setAutomaticBuy(isAutomaticBuy);
        saveRecord();
    }

    public void setOpenPush(final String bookId, final int flag) {
        recordBean.setOpenPush(flag);
        saveRecord();

        // The push flag goes to the server's set-push call (setComicAutoBuy), where 1 means on.
        mModel.setComicAutoBuy(bookId, flag == 1).subscribeOn(RxSubscribeHelper.SchedulerHelper.ioScheduler()).compose(RxSubscribeHelper.LifecycleHelper.bindLifecycle(mRootView)).subscribe(r -> {
        }, e -> e.printStackTrace());
    }

    public ComicLimitBean getComicLimit() {
        return this.comicLimit;
    }

    /**
     * Source is the network when available, otherwise the cached page list; both pass through the
     * same mapping before the view gets them.
     */
    public void loadPartContent(final BookChapterBean part) {
        logMessage("queryComicPartContent()");
        Observable<List<ComicPartContentBean>> observable = null;
        if (checkNetwork()) {
            observable = this.mModel.loadComicParts(part.getContent().contains("http") ? part.getContent() : contentBaseUrl + part.getContent());
        } else {
            observable = this.chapterCache.queryContent(bookId, part.getNumberInt() + "");
        }
        // Reuses an existing local file for a page only when a download record has the same index
        // and path and the file still exists.
        observable = observable.map((c) -> {
            List<ComicDownloadBean> downloaded = DBManger.ComicDownloadDao.queryComicList(bookId, String.valueOf(part.getNumber()));
            if (downloaded != null) {
                for (ComicDownloadBean k : downloaded) {
                    for (ComicPartContentBean p : c) {
                        if (k.getIndex().equals(p.getIndex())) {
                            if (k.getPath().equals(p.getPath())) {

                                if (new File(k.getLocalFilePath()).exists()) {
                                    p.setLocalUrl(k.getLocalFilePath());
                                }
                            }
                            break;
                        }
                    }
                }
            }

            // when the first index is 0, shift all indexes so they start at 1
            boolean needPlus = false;

            int i = 0;
            for (ComicPartContentBean e : c) {
                if (!e.getPath().contains("http")) {
                    e.setPath(contentBaseUrl + e.getPath());
                }
                int index = Integer.valueOf(e.getIndex());
                // Only the first page decides the shift: indexes "0","1","2" become "1","2","3",
                // while a list starting at "1" stays as is. A non-numeric index throws and goes to
                // the error handler.
                if (i == 0) {
                    needPlus = index == 0;
                }
                i += 1;
                if (needPlus) {
                    index += 1;
                    e.setIndex(index + "");
                }
            }
            return c;
        });


        RxSubscribeHelper.subscribeWithLoading(observable, mRootView, new RxSubscribeHelper.LoadingSubscriber<List<ComicPartContentBean>>(this.mRootView, this.mErrorHandler) {

            @Override
            public void onNext(List<ComicPartContentBean> parts) {
                // Connectivity is checked again here to pick which empty-content message to show.
                if (parts.size() == 0) {
                    String str = "";
                    if (checkNetwork()) {
                        str = "查询服务器，该章内容为空";
                    } else {
                        str = "无网络状态，该章节数据没缓存";
                    }
                    ToastUtils.show(mApplication, str);
                } else {
                    mRootView.showComicParts(parts, part);
                }

                // The timer starts even for an empty chapter; its own guard keeps it to one run.
                startReadTimer();
            }
        });
    }

    /**
     * Reads the logged-in user from the database on an io thread, assigns it on the main thread,
     * then runs the optional callback.
     */
    public void loadUserInfo(Runnable runnable) {
        Observable.create((e) -> {
            String userId = LoginCacheUtil.getUserId();
            e.onNext(DBManger.getInstance().getUserInfo(userId));
        }).compose(RxSubscribeHelper.SchedulerHelper.applyIoMain()).subscribe((info) -> {
            this.userInfo = (UserInfoBean) info;
            if (runnable != null) {
                runnable.run();
            }
        });
    }


    /**
     * With no stored record, a new one at chapter "1" for this user is used, saved only by a later
     * saveRecord. An index above 0 overrides the chapter number and saves at once; 0 or less keeps
     * the stored one. On failure a message is shown and the runnable never runs.
     */
    private void queryRecord(String comicId, int index, Runnable runnable) {
        Observable.create((e) -> {
            ComicRecordBean r = DBManger.ComicRecordDao.queryComicRecord(this.userId, comicId);
            if (r == null) {
                r = new ComicRecordBean();
                r.setBook_id(comicId);
                r.setNumber("1");
                r.setUserId(this.userId);
            }
            e.onNext(r);
        }).compose(RxSubscribeHelper.SchedulerHelper.applyIoMain()).subscribe((r) -> {
            recordBean = (ComicRecordBean) r;
            if (index > 0) {
                recordBean.setNumber(index + "");
                saveRecord();
            }
            if (runnable != null) {
                runnable.run();
            }
        }, (error) -> {
            ToastUtils.show(mApplication, "查询阅读记录失败");
        });

    }
}
