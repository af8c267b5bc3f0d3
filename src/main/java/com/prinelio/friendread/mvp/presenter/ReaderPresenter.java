/*
 * Drives the novel reader screen: it works out where to resume a book and fills the chapter list
 * and page content from a local file, the database or the network. It also records reading
 * progress and reading time locally and on the server. Chapter and page callbacks from the page
 * view move currentChapter and currentPage, prefetch neighbouring chapters and decide when
 * chapter-break and full-screen ads are requested. A polling timer rotates footer banners among
 * three ad SDKs, guarded by a shared loading flag and a bounded retry count, while a per-second
 * countdown uses up ad-free time. openBook must run first, since the loading and saving methods
 * key on the currentBookId it sets.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talriren.reader.OnPageChangeListener;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdManager;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.contract.ReadBookModel;
import com.prinelio.friendread.contract.ReadView;
import com.prinelio.friendread.dialog.DownLoadDialog;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.FreeNoAdTimeManager;
import com.prinelio.friendread.utils.LocalChapterUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.TableScreenAdStatusManager;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance per reader activity scope; it also receives chapter and page callbacks from the
 * page view as its OnPageChangeListener.
 */
@ActivityScope
public class ReaderPresenter extends BasePresenter<ReadBookModel, ReadView> implements OnPageChangeListener {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    ReaderAdapter readerAdapter;
    @Inject
    CategoryAdapter categoryAdapter;
    @Inject
    AdConfigBean.ReadAdConfig readAdConfig;

    /**
     * Book currently open; set by openBook and used as the key for every database lookup and
     * server request here.
     */
    private String currentBookId;
    /**
     * Chapter number (getNumberInt of a chapter bean, not a list position) being read; starts at 1
     * and is clamped to the last chapter number once the list loads.
     */
    private int currentChapter = 1;
    /**
     * Page index within currentChapter; reset to 0 whenever a chapter is opened through
     * loadChapter.
     */
    private int currentPage = 0;
    /**
     * When set, setAdVisible also pushes currentChapter and currentPage back to the view.
     */
    private boolean pageAllowed;
    /**
     * Cached result of the last isInBookshelf call; chapter lists and contents are written to the
     * database only while it is true.
     */
    private boolean inBookshelf;
    /**
     * Last shelf record read from the database, reloaded by isInBookshelf, isCachedBook,
     * getPushStatus and saveReadProgress; null when the book is not on the shelf.
     */
    private CollBookBean collBook;
    private DownLoadDialog downloadDialog;
    private AdManager adManager;
    /**
     * Download lifecycle: PRE before a batch starts, DOWNLOADING while chapters are fetched, STOP
     * once the dialog is dismissed, which makes a pending fetch drop its result.
     */
    enum DownStatus {PRE, DOWNLOADING, STOP}

    private DownStatus downStatus = DownStatus.PRE;

    /**
     * Seconds read since the last successful upload; incremented by the io-thread timer and reset
     * by the upload callback, hence volatile.
     */
    private volatile long readSeconds = 0;

    /**
     * Becomes true once a chapter is loaded with status 2; until then onPageChanged ignores page
     * indexes, so early callbacks cannot overwrite the resume page.
     */
    private volatile boolean chapterLoaded = false;

    public ReaderPresenter(ReadBookModel model, ReadView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected error handler and app manager after the base teardown; startAdPolling
     * ticks and startDownload read appManager, so they must not run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
    }

    /**
     * Moves to the entry after the one the category list marks as current, using that entry's
     * chapter number rather than currentChapter. At the last entry it shows a message instead:
     * with 30 entries and current section 29, the check 29 < 29 fails.
     */
    public void loadNextChapter() {
        int curPosition = categoryAdapter.getCurrentSection();
        if (curPosition >= 0 && curPosition < categoryAdapter.getData().size() - 1) {
            loadChapter(categoryAdapter.getItem(curPosition + 1).getNumberInt());
        } else {
            mRootView.showMessage("没有更多章节");
            return;
        }

    }

    /**
     * Moves back one entry in the category list; at position 0 or with no current section
     * (negative), nothing happens and no message is shown.
     */
    public void loadPreviousChapter() {
        int curPosition = categoryAdapter.getCurrentSection();
        if (curPosition > 0 && curPosition < categoryAdapter.getData().size()) {
            loadChapter(categoryAdapter.getItem(curPosition - 1).getNumberInt());
        }
    }

    /**
     * Saves the position three ways: into the shelf record when the book is shelved, as a
     * timestamped local read record, and to the server on an io thread, where the response is not
     * used.
     */
    public void saveReadProgress() {
        this.collBook = DBManger.getInstance().loadCollBookBean(currentBookId);

        if (collBook != null) {
            collBook.setPart_page(this.currentPage);
            collBook.setPart_id(this.currentChapter);
            DBManger.getInstance().asySaveBookBean(collBook);
        }
        // The local record is written even for books that are not on the shelf.
        saveLocalReadRecord();
        mModel.submitReadRecord(currentBookId, this.currentChapter, this.currentPage)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });

    }

    /**
     * Builds a record of chapter, page and the current time in milliseconds, all stored as strings
     * and keyed by currentBookId.
     */
    private void saveLocalReadRecord() {
        BookRecordBean bookRecordBean = new BookRecordBean();
        bookRecordBean.setBook_id(currentBookId);
        bookRecordBean.setPart_id(this.currentChapter + "");
        bookRecordBean.setPart_page(this.currentPage + "");
        bookRecordBean.setUpdate_time(System.currentTimeMillis() + "");
        DBManger.getInstance().saveReadRecord(bookRecordBean);
    }

    /**
     * 开始阅读计时
     */
    public void startReadTimer() {
        // Ticks immediately and then once per second until the view's lifecycle ends the stream.
        // Uploads start only after more than 240 seconds and then fire whenever the count is a
        // multiple of 60: counting from zero, the first comes at 300, then 360. A successful
        // upload resets the count to 0, so the next upload is again at 300.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long tick) {
                        TableScreenAdStatusManager.recordTableScreenAdShown();
                        readSeconds++;
                        if (readSeconds > 240) {
                            if (readSeconds % 60 == 0) {
                                uploadReadTime();
                            }
                        }
                        // The ad status is recorded both before and after the increment, so the
                        // manager advances twice per second.
                        TableScreenAdStatusManager.recordTableScreenAdShown();
                    }

                    @Override
                    public void onComplete() {
                        // When the lifecycle completes the stream, the seconds not yet uploaded
                        // are sent.
                        uploadReadTime();
                        super.onComplete();
                    }
                });
    }

    /**
     * Sends the accumulated seconds and does nothing when none are counted. Only success resets
     * readSeconds, so after a failure the seconds keep adding up for the next attempt.
     */
    public void uploadReadTime() {
        if (readSeconds < 1) {
            return;
        }
        mModel.loadReadTime(readSeconds).subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReadTimeResponse>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResponse<ReadTimeResponse> response) {
                        readSeconds = 0;
                        // The server's read_time is multiplied by 1000 before caching; for
                        // example, 1800 becomes 1800000.
                        long readTime = response.data.getRead_time() * 1000L;
                        LoginCacheUtil.setTodayReadTime(readTime);
                    }
                });
    }

    /**
     * True while a free-time countdown subscription is alive, so repeated calls do not start a
     * second one.
     */
    private boolean countdownRunning = false;
    /**
     * True while ad-free time is being used up; it suppresses banner loading and the full-screen
     * ad.
     */
    private boolean freeAdActive = false;

    /**
     * Starts using up the stored ad-free time for a logged-in user who is not already ad-free, if
     * more than 1000 ms remain. Every accepted call marks free time active and calls
     * setAdVisible(true), but the countdown itself starts only once.
     */
    public void startFreeTimeCountdown() {
        if (mRootView == null) return;
        if (!LoginCacheUtil.isLogin()) return;
        if (mRootView.isAdFree()) return;
        long timeMillis = FreeNoAdTimeManager.getNoAdEndTime();
        if (timeMillis <= 1000) return;
        freeAdActive = true;
        setAdVisible(true);
        if (countdownRunning) {
            return;
        }
        // Emits timeMillis/1000 ticks, one per second starting immediately, each taking 1000 ms
        // off the stored value. For example, 5000 ms gives 5 ticks storing 4000, 3000, 2000, 1000
        // and 0, and the last one resets the free-ad state; leftover milliseconds below 1000 do
        // not add a tick.
        Observable.intervalRange(1, timeMillis / 1000, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long tick) {
                        long freeAdTime = FreeNoAdTimeManager.getNoAdEndTime();
                        freeAdTime -= 1000;
                        FreeNoAdTimeManager.setNoAdEndTime(freeAdTime);
                        if (freeAdTime <= 0) {
                            resetFreeAdState();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // After the last tick, a check one second later looks for free time added
                        // in the meantime.
                        countdownRunning = false;
                        scheduleFreeTimeCheck();
                    }
                });
        countdownRunning = true;
    }

    /**
     * Ends the free period; setAdVisible(true) is reversed only when readerAdapter.canAddPageAD()
     * is false.
     */
    private void resetFreeAdState() {
        countdownRunning = false;
        freeAdActive = false;
        if (!readerAdapter.canAddPageAD()) {
            setAdVisible(false);
        }
    }

    /**
     * Emits one value after a one-second delay on the main thread and restarts the countdown when
     * at least 1000 ms are stored. startFreeTimeCountdown itself needs more than 1000 ms, so
     * exactly 1000 does not restart it.
     */
    private void scheduleFreeTimeCheck() {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    emitter.onNext(true);

                }).delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean ready) {
                        long freeAdTime = FreeNoAdTimeManager.getNoAdEndTime();
                        if (freeAdTime >= 1000) {
                            startFreeTimeCountdown();
                        }
                    }

                });
    }

    /**
     * Counts failure-triggered banner retries across all three SDKs for the presenter's lifetime;
     * once it reaches 3, failures no longer start a new load and only the polling timer does.
     */
    private int bannerRetryCount = 0;

    /**
     * Reloads the shelf record and refreshes both collBook and inBookshelf, so callers can read
     * collBook right after a true result.
     */
    public boolean isInBookshelf() {
        collBook = DBManger.getInstance().loadCollBookBean(currentBookId);
        inBookshelf = collBook != null;
        return inBookshelf;
    }

    /**
     * True only for a shelved book whose type is "0", the type whose chapters are read from the
     * record's local path elsewhere in this class.
     */
    public boolean isCachedBook() {
        collBook = DBManger.getInstance().loadCollBookBean(currentBookId);
        if (collBook == null) return false;
        if (TextUtils.equals("0", collBook.getType())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the stored is_push value as an int, or 0 when the book is not shelved or the value
     * is null. A non-numeric value makes Integer.parseInt throw NumberFormatException;
     * updatePushStatus writes it as "1" or "0".
     */
    public int getPushStatus() {
        collBook = DBManger.getInstance().loadCollBookBean(currentBookId);
        if (collBook == null) return 0;
        return collBook.getIs_push() != null ? Integer.parseInt(collBook.getIs_push()) : 0;
    }

    /**
     * Set when a banner load starts; cleared when a load fails, an express ad fails to render, or
     * a banner is closed.
     */
    private boolean bannerLoading = false;

    /**
     * During ad-free time it calls showAd for the footer slot and destroys any existing banner
     * instead of loading a new one.
     */
    private void showRandomBanner(Activity activity, FrameLayout contentView) {
        if (freeAdActive) {
            mRootView.showAd(APPAdType.PAGE_FOOT);
            if (gdtBannerView != null) {
                gdtBannerView.destroy();
            }
            if (ttExpressAd != null) {
                ttExpressAd.destroy();
            }
            return;
        }
        // bannerLoading blocks overlapping loads. It is cleared when a banner is closed or fails to
        // load, so failure retries below pass this guard again.
        if (bannerLoading) return;
        bannerLoading = true;
        if (contentView.getVisibility() == View.GONE) {
            contentView.setVisibility(View.VISIBLE);
        }
        // nextInt(3) already returns 0, 1 or 2, so the modulo leaves the value unchanged and each
        // SDK is picked with equal chance.
        int i = new Random().nextInt(3);
        i %= 3;
        if (i == 0) {
            loadGdtBanner(activity, contentView);
        } else if (i == 1) {
            loadTouTiaoBanner(activity, contentView);
        } else {
            loadSuyiBanner(activity, contentView);
        }
    }

    /**
     * Works out the resume position. For a shelved book, the requested chapter is kept only when
     * it is at least 2 and differs from the saved one; otherwise the saved chapter and page
     * replace the arguments. Example: with 7/3 saved, a request for 1/0 resumes at 7/3, while a
     * request for 12/0 opens 12/0.
     */
    public void openBook(String bookId, int pageIndex, int chapter) {
        this.currentBookId = bookId;

        this.currentPage = pageIndex;
        this.currentChapter = chapter;

        if (isInBookshelf()) {
            if (currentChapter >= 2 && currentChapter != collBook.getPart_id()) {
            } else {
                this.currentChapter = collBook.getPart_id();
                this.currentPage = collBook.getPart_page();
            }

            // Type "0" books never use the network: chapters come from the database, and when none
            // are stored yet the local file is parsed first.
            if (TextUtils.equals("0", collBook.getType())) {
                List<BookChapterBean> chapterBeans = DBManger.getInstance().getBookChapterBeans(bookId);
                loadChapterContentByState(chapterBeans.isEmpty());
                return;
            }
        }
        mRootView.showLoading();

        // Book details and the chapter list are requested independently; only the chapter list
        // drives content loading.
        loadBookDetail(bookId);
        Observable<List<BookChapterBean>> flowable = mModel.loadChapters(bookId, 1, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        flowable.subscribe(new ErrorHandleSubscriber<List<BookChapterBean>>(errorHandler) {
            // Falls back to the chapters stored in the database; when none are stored, the reader
            // stays empty.
            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();

                List<BookChapterBean> chapterBeans = DBManger.getInstance().getBookChapterBeans(bookId);
                if (!chapterBeans.isEmpty()) {
                    mRootView.showChapterList(chapterBeans);
                    mRootView.setCurrentChapter(currentChapter);
                    loadChapterContent(currentBookId, currentChapter, currentPage, 2);
                }

            }

            @Override
            public void onNext(List<BookChapterBean> bookChapterBeans) {
                // An empty list only hides the loading state.
                if (bookChapterBeans.isEmpty()) {
                    mRootView.hideLoading();
                    return;
                }
                // Clamps to the number of the last chapter; for example, a request for 50 in a
                // book whose last chapter is numbered 42 opens 42.
                int maxCount = bookChapterBeans.get(bookChapterBeans.size() - 1).getNumberInt();

                if (currentChapter > maxCount) {
                    currentChapter = maxCount;
                }
                mRootView.showChapterList(bookChapterBeans);
                mRootView.setCurrentChapter(currentChapter);
                loadChapterContent(currentBookId, currentChapter, currentPage, 2);
                mRootView.hideLoading();

                // inBookshelf was refreshed by isInBookshelf at the start of openBook, so only
                // shelved books cache the list.
                if (inBookshelf) {
                    saveChapterList(bookChapterBeans);
                }
            }
        });
    }

    /**
     * Current UnifiedBannerView; replaced on each load and destroyed when free time starts or the
     * banner is closed.
     */
    private UnifiedBannerView gdtBannerView;

    /**
     * A failure clears the loading flag and picks a new random SDK while fewer than 3 retries have
     * been counted. A received ad is attached to the footer slot, and the view refreshes itself
     * every 60 seconds.
     */
    private void loadGdtBanner(Activity activity, FrameLayout contentView) {
        gdtBannerView = new UnifiedBannerView(activity, "YOUR_GDT_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Timber.d("code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
                bannerLoading = false;
                if (bannerRetryCount != 3) {
                    showRandomBanner(activity, contentView);
                    bannerRetryCount++;
                }
            }

            @Override
            public void onADReceive() {
                if (mRootView != null) {
                    mRootView.attachAdView(gdtBannerView, APPAdType.PAGE_FOOT);
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                if (mRootView == null) return;
                // Closing frees the slot for the next poll and destroys this banner before showAd
                // is called for the footer.
                bannerLoading = false;
                gdtBannerView.destroy();
                mRootView.showAd(APPAdType.PAGE_FOOT);
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        gdtBannerView.setRefresh(60);
        gdtBannerView.loadAD();
    }

    /**
     * The flag is true when the database holds no chapters for this book. Stored chapters are
     * shown at once and the position saved in collBook is loaded. Otherwise the local file is
     * parsed and saved on an io thread, and then the currentChapter and currentPage worked out by
     * openBook are loaded.
     */
    private void loadChapterContentByState(boolean fileMode) {
        if (!fileMode) {
            mRootView.showChapterList(DBManger.getInstance().getBookChapterBeans(currentBookId));
            mRootView.setCurrentChapter(currentChapter);
            loadChapterContent(currentBookId, collBook.getPart_id(), collBook.getPart_page(), 2);
            return;
        }
        Single.create((SingleOnSubscribe<List<BookChapterBean>>) emitter -> {
                    List<BookChapterBean> chapterBeans = LocalChapterUtils.parseLocalChapters(collBook.getPathLocal());
                    DBManger.getInstance().saveSyncBookChapterBeans(chapterBeans, currentBookId);
                    emitter.onSuccess(chapterBeans);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new SingleObserver<List<BookChapterBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<BookChapterBean> bookChapterBeans) {
                        mRootView.showChapterList(bookChapterBeans);
                        loadChapterContent(currentBookId, currentChapter, currentPage, 2);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Shows the book info on success; a failure leaves the view unchanged.
     */
    public void loadBookDetail(String id) {
        mModel.loadBookDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookDetailsResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BookDetailsResponse booksBean) {
                        mRootView.showBookInfo(booksBean.getBookInfo());
                    }
                });
    }

    /**
     * Ad loader and the currently rendered express banner; ttExpressAd is destroyed when free time
     * starts.
     */
    private TTAdNative ttAdNative;
    private TTNativeExpressAd ttExpressAd;

    /**
     * Passes the inverse of adVisible to the adapter's setShowAd and adVisible itself to
     * setNightMode, then redraws the progress only while paging is allowed.
     */
    private void setAdVisible(boolean adVisible) {
        readerAdapter.setShowAd(!adVisible);
        mRootView.setNightMode(adVisible);
        if (getPageAllowed()) {
            mRootView.updatePageProgress(currentChapter, currentPage);
        }
    }

    /**
     * Null or empty lists are skipped, so nothing is written for a book without chapters.
     */
    private void saveChapterList(List<BookChapterBean> list) {
        if (list == null || list.isEmpty()) return;

        DBManger.getInstance().saveBookChapterBeans(list, currentBookId);
    }

    /**
     * Requests one preloaded 640x100 express banner. Failures retry like the other loaders, while
     * an empty result retries without counting toward the limit. A loaded ad slides every 60
     * seconds and is attached only once it has rendered.
     */
    private void loadTouTiaoBanner(Activity activity, FrameLayout contentView) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Timber.d("code:" + i + " msg:" + s);
                bannerLoading = false;
                if (bannerRetryCount != 3) {
                    showRandomBanner(activity, contentView);
                    bannerRetryCount++;
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Timber.d("onNativeExpressAdLoad: 穿山甲banner加载成功");
                if (list == null || list.size() == 0) {
                    bannerLoading = false;
                    showRandomBanner(activity, contentView);
                    return;
                }
                ttExpressAd = list.get(0);
                ttExpressAd.setSlideIntervalTime(60 * 1000);
                setExpressListener(ttExpressAd);
                ttExpressAd.render();

            }
        });

    }

    /**
     * Shows one chapter, trying sources in order: the local file for shelved type "0" books, then
     * the database cache, then the server. status says why it is loaded: 2 marks the chapter the
     * user opens, which sets chapterLoaded and moves the view to pageIndex. onChapterChanged
     * prefetches with 3 for the next chapter and 1 for the previous one, which only add content.
     */
    public void loadChapterContent(String bookId, int chapter, int pageIndex, int status) {

        // isInBookshelf refreshes collBook and inBookshelf, which the network branch reads later
        // to decide whether to cache.
        if (isInBookshelf() && TextUtils.equals("0", collBook.getType())) {

            BookChapterBean chapterBean = DBManger.getInstance().getBookChapterBean(bookId, chapter);

            if (chapterBean == null) {
                return;
            }
            // Local chapters are read synchronously from the file at the record's path.
            BookChapterContentBean data = LocalChapterUtils.readChapterContent(chapterBean, collBook.getPathLocal());
            List<BookChapterContentBean> list = new ArrayList<>();
            list.add(data);
            mRootView.showChapterContents(list);
            if (2 == status) {
                chapterLoaded = true;
                mRootView.updatePageProgress(chapter, pageIndex);
            }
            return;
        }

        // Maps the chapter number to a list position; a negative result means the number is not in
        // the list.
        int pos = readerAdapter.getCurrentSectionPos(chapter);
        if (pos < 0) {
            mRootView.showMessage("章节错误！");
            return;
        }
        BookChapterBean chapterBean = categoryAdapter.getItem(pos);
        if (chapterBean == null) {
            mRootView.showMessage("章节错误！");
            return;
        }
        // A non-empty database result is shown without contacting the server.
        List<BookChapterContentBean> chapterContents = DBManger.getInstance().getChapterContents(bookId, chapterBean);
        if (!chapterContents.isEmpty()) {
            mRootView.showChapterContents(chapterContents);
            if (2 == status) {
                chapterLoaded = true;
                mRootView.updatePageProgress(chapter, pageIndex);
            }
            return;
        }


        // Only server results are cached, and only for shelved books.
        mModel.loadChapterContent(bookId, chapterBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookChapterContentBean>(errorHandler) {
                    @Override
                    public void onNext(BookChapterContentBean bookChapterContentBeans) {
                        List<BookChapterContentBean> list = new ArrayList<>();
                        list.add(bookChapterContentBeans);
                        mRootView.showChapterContents(list);
                        if (2 == status) {
                            chapterLoaded = true;
                            mRootView.updatePageProgress(chapter, pageIndex);
                        }

                        if (inBookshelf) {

                            DBManger.getInstance().saveBookChapterContentBeans(list);
                        }
                    }

                });
    }

    /**
     * Jumps to a chapter by number at its first page, loading it as the opened chapter.
     */
    public void loadChapter(int position) {
        this.currentChapter = position;
        this.currentPage = 0;
        loadChapterContent(currentBookId, currentChapter, currentPage, 2);
    }

    /**
     * Gate for the progress refresh in setAdVisible.
     */
    public void setPageAllowed(boolean b) {
        this.pageAllowed = b;
    }

    public boolean getPageAllowed() {
        return pageAllowed;
    }

    /**
     * Advancing by exactly one chapter (for example from 4 to 5) is the only move that may bring
     * the full-screen ad; jumps and backward moves do not. The method then prefetches the next
     * chapter when its content is missing and a next list entry exists, and does the same for the
     * previous one.
     */
    @Override
    public void onChapterChanged(int pageChapter) {
        LogUtils.debugInfo(TAG, "Chapter:" + pageChapter);
        // With no chapter list yet, the callback is ignored and currentChapter stays unchanged.
        if (categoryAdapter.getData().size() == 0) return;
        if (currentChapter == pageChapter - 1) {
            showFullScreenAd();
        }
        currentChapter = pageChapter;
        mRootView.setCurrentChapter(pageChapter);
        int curPosition = readerAdapter.getCurrentSectionPos(pageChapter);

        if (!readerAdapter.hasNextSectionContent(pageChapter) && curPosition >= 0 && curPosition < categoryAdapter.getData().size() - 1) {
            loadChapterContent(currentBookId, categoryAdapter.getData().get(curPosition + 1).getNumberInt(), 0, 3);
        }

        if (!readerAdapter.hasPreviousSectionContent(pageChapter) && curPosition > 0 && curPosition < categoryAdapter.getData().size()) {
            loadChapterContent(currentBookId, categoryAdapter.getData().get(curPosition - 1).getNumberInt(), 0, 1);
        }
    }

    /**
     * Shown only to logged-in users without ad-free status or active free time, when the reader
     * config enables it and the table-screen manager allows it.
     */
    private void showFullScreenAd() {
        if (!LoginCacheUtil.isLogin()) return;
        if (mRootView.isAdFree()) return;
        if (freeAdActive) {
            return;
        }

        if (!LoginCacheUtil.getReadAdConfig().showReader_full_screen_ad()) {
            return;
        }
        if (!TableScreenAdStatusManager.shouldShowTableScreenAd()) return;
        mRootView.showFullScreenAd();
    }

    /**
     * Page indexes are stored only after the opened chapter has loaded; each arrival at page 0
     * checks for the chapter-break ad.
     */
    @Override
    public void onPageChanged(int pageIndex) {
        if (chapterLoaded) {
            currentPage = pageIndex;
            mRootView.setCurrentPage(pageIndex);
        }
        if (pageIndex == 0) {
            showChapterAdIfNeeded();

        }
    }

    /**
     * Chapter-break ad: chapters are grouped by list position in blocks of 20, and the first 5
     * blocks (positions 0 to 99) never show it. Example: position 137 gives group 6, and the view
     * is asked to show the ad unless the database already holds an ad record for this book and
     * group 6.
     */
    private void showChapterAdIfNeeded() {
        if (!LoginCacheUtil.isLogin()) return;
        if (mRootView.isAdFree()) return;

        int sectionPos = readerAdapter.getCurrentSectionPos(currentChapter);
        readAdConfig.getCountdown_p();
        readAdConfig.getCountdown_s();
        readAdConfig.getCountdown_h();
        categoryAdapter.getData().size();
        int sectionGroup = sectionPos / 20;

        if (sectionGroup < 5) return;

        BookChapterBean chapterBean = categoryAdapter.getItem(sectionPos);
        if (chapterBean == null) return;

        boolean hasRecord = DBManger.getInstance().haveReadChapterAdRecord(currentBookId, "" + sectionGroup);
        if (hasRecord) return;
        mRootView.showChapter(chapterBean, sectionGroup);

    }

    /**
     * Adds the book to the shelf on the server with the device id and current position. On success
     * it notifies shelf listeners, tells the view reading is finished and caches the loaded
     * chapter list.
     */
    public void reportReadRecord(String id) {
        mRootView.showLoading();
        mModel.addToBookshelf(id, AppUtils.getDeviceUuid(), "" + currentChapter, "" + currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hideLoading();
                        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                        mRootView.onReadFinished();

                        saveChapterList(categoryAdapter.getData());
                    }
                });
    }

    /**
     * count is how many chapters after the current list position to fetch. An unshelved book is
     * first added to the shelf, and the success callback calls back in with mustReport true. That
     * flag also skips the local-file check, whose collBook would be null for such a book.
     */
    public void startDownload(int count, boolean mustReport) {
        // A running download just reopens its dialog instead of starting a second chain.
        if (downStatus == DownStatus.DOWNLOADING && downloadDialog != null) {
            downloadDialog.show();
            return;
        }
        downStatus = DownStatus.PRE;
        if (!mustReport && !isInBookshelf()) {
            mModel.addToBookshelf(currentBookId, AppUtils.getDeviceUuid(), "" + currentChapter, "" + currentPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            if (downloadDialog != null) {
                                downloadDialog.dismiss();
                            }
                            super.onError(t);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            inBookshelf = true;
                            EventBus.getDefault().post(new EventBusTags.CollBookEvent());
                            saveChapterList(categoryAdapter.getData());
                            mRootView.showMessage("加入书架");
                            startDownload(count, true);
                        }
                    });
            return;
        }
        if (!mustReport && TextUtils.equals("0", collBook.getType())) {
            mRootView.showMessage("早已经缓存！");
            return;
        }
        // The dialog is tied to the reader activity found through AppManager and is reused until
        // it is dismissed.
        if (downloadDialog == null) {
            downloadDialog = new DownLoadDialog(appManager.findActivity(ReaderActivity.class));
        }
        downloadDialog.showLoading(0, count);
        downStatus = DownStatus.DOWNLOADING;

        // Stopping sets STOP, so the in-flight fetch drops its result.
        downloadDialog.setStopListener(v -> {
            dismissDownloadDialog();
        });
        // Example: current section 10, count 50 and 30 entries give positions 11 to 29, which is
        // 19 chapters.
        int starPos = categoryAdapter.getCurrentSection() + 1;
        int endPos = categoryAdapter.getCurrentSection() + count;
        if (endPos >= categoryAdapter.getData().size()) {
            endPos = categoryAdapter.getData().size() - 1;
        }

        // subList is a view of a fresh copy, so removing downloaded chapters never changes the
        // adapter's data.
        List<BookChapterBean> downloadChapters = new ArrayList<>(categoryAdapter.getData()).subList(starPos, endPos + 1);

        downloadChapters(downloadChapters);
    }

    private void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        downStatus = DownStatus.STOP;
        downloadDialog = null;
    }

    /**
     * Works through the list one chapter at a time, removing each from the front. Cached chapters
     * are skipped synchronously; others are fetched, and the next step starts from onNext, so only
     * one request is in flight at a time. The dialog shows the remaining count, and an empty list
     * closes it.
     */
    private void downloadChapters(List<BookChapterBean> chapters) {
        if (chapters.isEmpty()) {

            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.refreshData(0);
                downloadDialog.dismiss();
            }
            return;
        }

        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.refreshData(chapters.size());

        }

        // Chapters that are already stored are skipped without a request.
        if (DBManger.getInstance().bookChapterContentIsCache(chapters.get(0), currentBookId)) {
            chapters.remove(0);
            if (chapters.isEmpty()) {

                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.refreshData(0);
                    downloadDialog.dismiss();
                }
            } else {
                downloadChapters(chapters);
            }
            return;
        }

        mModel.loadChapterContent(currentBookId, chapters.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookChapterContentBean>(errorHandler) {
                    @Override
                    public void onNext(BookChapterContentBean bookChapterContentBeans) {
                        // A stop during the request ends the chain here.
                        if (downStatus == DownStatus.STOP) return;
                        // Content is saved only while inBookshelf is true.
                        if (inBookshelf)
                            DBManger.getInstance().saveBookChapterContent(bookChapterContentBeans);
                        chapters.remove(0);
                        if (chapters.isEmpty()) {
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.refreshData(0);
                                downloadDialog.dismiss();
                            }
                            downloadDialog = null;
                            return;
                        }
                        downloadChapters(chapters);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed chapter stops the whole batch and closes the dialog.
                        dismissDownloadDialog();
                        super.onError(t);
                    }
                });
    }

    /**
     * Passes each tick through unchanged.
     */
    static Long identityLong(Long param) throws Exception {
        return param;
    }

    /**
     * Tries a banner immediately and then every time seconds on the main thread. The bannerLoading
     * guard in showRandomBanner turns ticks into no-ops until the current banner fails or is
     * closed.
     */
    public void startAdPolling(int time, final FrameLayout adView) {
        Observable.interval(0, time, TimeUnit.SECONDS)
                .map(ReaderPresenter::identityLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long tick) {
                        showRandomBanner(appManager.getCurrentActivity(), adView);
                    }
                });
    }

    /**
     * app ad
     */
    public void showAppAd(Activity activity) {
        // The AdManager and its listener are built once, on the first call, with the view's
        // container, and later calls reuse it. Each call switches the view to full screen and
        // requests an ad. A loaded ad or an error switches full screen off, and closing calls
        // showAd for the PARTPAGE type.
        if (adManager == null) {
            adManager = new AdManager(activity, APPAdType.PAGE, new AdsPotListener() {

                @Override
                public void adError() {
                    if (mRootView == null) return;
                    mRootView.setFullScreen(false);
                }

                @Override
                public void onAdLoad(View adView) {
                    if (mRootView == null) return;
                    mRootView.setFullScreen(false);
                    mRootView.attachAdView(adView, APPAdType.PAGE);
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onClose() {
                    if (mRootView == null) return;
                    mRootView.showAd(APPAdType.PARTPAGE);
                }
            });
            adManager.setViewGroup(mRootView.getViewGroup());
        }
        if (mRootView != null) {
            mRootView.setFullScreen(true);
            adManager.getAppAd(mRootView);
        }
    }

    /**
     * Saves the push setting on the server and, on success, copies it into the shelf record as "1"
     * or "0", the form getPushStatus parses.
     */
    public void updatePushStatus(boolean push) {
        mRootView.showLoading();
        mModel.saveChapterSetting(currentBookId, push)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse booksBean) {
                        mRootView.hideLoading();
                        collBook = DBManger.getInstance().loadCollBookBean(currentBookId);
                        collBook.setIs_push(push ? "1" : "0");
                        DBManger.getInstance().saveCollBook(collBook);

                    }
                });
    }

    /**
     * Unlike the other loaders, this SDK renders into contentView itself; closing clears and hides
     * the container and frees the slot.
     */
    private void loadSuyiBanner(Activity activity, FrameLayout contentView) {
        ADSuyiBannerAd adSuyiBannerAd = new ADSuyiBannerAd(activity, contentView);
        //设置自动刷新间隔
        adSuyiBannerAd.setAutoRefreshInterval(60);
        //设置广告状态监听器
        adSuyiBannerAd.setListener(new ADSuyiBannerAdListener() {
            @Override
            public void onAdFailed(ADSuyiError error) {
                Timber.d("code:" + error.getCode() + " msg:" + error.getError());
                bannerLoading = false;
                if (bannerRetryCount != 3) {
                    showRandomBanner(activity, contentView);
                    bannerRetryCount++;
                }
            }

            @Override
            public void onAdReceive(ADSuyiAdInfo adInfo) {
                Timber.d("onAdReceive: AdMobile banner加载成功");
            }

            @Override
            public void onAdExpose(ADSuyiAdInfo adInfo) {
                Timber.d("onAdExpose: AdMobile banner显示成功");
            }

            @Override
            public void onAdClick(ADSuyiAdInfo adInfo) {
            }

            @Override
            public void onAdClose(ADSuyiAdInfo adInfo) {
                //广告被关闭，需要移除广告视图
                bannerLoading = false;
                contentView.removeAllViews();
                contentView.setVisibility(View.GONE);
            }
        });

        //开始加载横幅广告，参数为广告位ID
        adSuyiBannerAd.loadAd("YOUR_ADSUYI_BANNER_ID");
    }

    /**
     * An express banner is only attached after it renders. A render failure frees the slot for
     * the next poll.
     */
    private void setExpressListener(TTNativeExpressAd w) {
        w.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Timber.d("onNativeExpressAdLoad: 穿山甲banner onAdClicked");
            }

            @Override
            public void onAdShow(View view, int i) {
                Timber.d("onNativeExpressAdLoad: 穿山甲banner onAdShow 成功");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Timber.d("onRenderFail: 穿山甲banner onRenderFail");
                bannerLoading = false;
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Timber.d("onRenderSuccess: 穿山甲banner onRenderSuccess");
                // The rendered view is attached only while a view is present.
                if (mRootView != null) {
                    mRootView.attachAdView(view, APPAdType.PAGE_FOOT);
                }


            }
        });
    }
}
