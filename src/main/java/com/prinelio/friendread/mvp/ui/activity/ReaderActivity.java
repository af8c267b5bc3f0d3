/*
 * Opens a book from its intent extras, wires the page view, chapter drawer and bottom menu to the
 * presenter, and then serves as the presenter's view. Through the ReadView callbacks the presenter
 * pushes back the chapter list, the chapter contents, the current chapter and the page position,
 * which feed the two adapters and redraw the page view. Reading settings live in ReadSettings:
 * each menu action stores a value there first and then reads it back to redraw. The adPageShown
 * flag links the page engine's ad-page events to the slot where the presenter attaches ad views,
 * so a page ad is visible only while an ad page is on screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.ReadView;
import com.prinelio.friendread.di.component.DaggerReaderActivityComponent;
import com.prinelio.friendread.dialog.ReaderVideoAdDialog;
import com.prinelio.friendread.mvp.presenter.ReaderPresenter;
import com.prinelio.friendread.mvp.ui.ReadTheme;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.ReadSettings;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.talriren.reader.PageView;

import java.util.List;

/**
 * The text reader ("book_id", "book_page", "book_part"): pages of the chapters drawn by the page
 * engine, the chapter list in a drawer, a menu (tap the middle of the page) for chapters, night
 * mode, text size and page theme. The presenter loads the book, saves the place and the reading
 * time; past the first 100 chapters every group of 20 is gated ({@link ReaderVideoAdDialog})
 * unless the server counts the user as VIP.
 */
@Route(path = "/tingshuo/activity/book_reader")
public class ReaderActivity extends BaseActivity<ReaderPresenter> implements ReadView {

    /**
     * Not assigned in this class, like the two fields below it; initData uses all three at once,
     * so they must be set before initData runs.
     */
    CategoryAdapter sectionAdapter;
    ReaderAdapter readerAdapter;
    /**
     * getPage sets how often the adapter inserts ad pages, getPage_foot drives the foot-banner
     * polling, and getCountdown_s sets the countdown of the chapter gate dialog.
     */
    AdConfigBean.ReadAdConfig adConfig;

    private String bookId;
    private DrawerLayout drawer;
    private PageView pageView;
    private FrameLayout pageAdLayout;
    private FrameLayout footAdLayout;
    private View menuLayout;
    private TextView titleView;
    private TextView fontSizeView;
    /**
     * Kept so that showChapter opens at most one gate dialog at a time.
     */
    private ReaderVideoAdDialog chapterAdDialog;
    /**
     * True while the page engine shows an ad page; attachAdView reads it to keep a new page ad
     * hidden until that page appears.
     */
    private boolean adPageShown;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReaderActivityComponent.builder()
                .appComponent(appComponent)
                .readerModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reader;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a book id there is nothing to load, so the screen closes before any view is
        // looked up, and the return stops the rest of the setup.
        bookId = getIntent().getStringExtra("book_id");
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        // The page defaults to 0, and the chapter below defaults to 1, when the extras are absent.
        int page = getIntent().getIntExtra("book_page", 0);
        // The deep link passes the chapter as a long, the other callers as an int.
        Object part = getIntent().getExtras().get("book_part");
        // getExtras cannot be null here because book_id was found in it; a Long 12 and an Integer
        // 12 both become 12, and a missing or non-numeric value gives chapter 1.
        int chapter = part instanceof Number ? ((Number) part).intValue() : 1;

        drawer = findViewById(R.id.read_drawer);
        pageView = findViewById(R.id.pv_read);
        pageAdLayout = findViewById(R.id.layout_ad);
        footAdLayout = findViewById(R.id.ad_container);
        menuLayout = findViewById(R.id.read_bottom);
        titleView = findViewById(R.id.toolbar_title);
        fontSizeView = findViewById(R.id.read_tv_font_size);
        initMenu();

        RecyclerView sectionView = findViewById(R.id.read_rv_section);
        sectionView.setLayoutManager(new LinearLayoutManager(this));
        sectionAdapter.bindToRecyclerView(sectionView);
        // The presenter is asked for the chapter by its number, not by its position in the list.
        sectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            drawer.closeDrawer(GravityCompat.START);
            mPresenter.loadChapter(sectionAdapter.getItem(position).getNumberInt());
        });

        // The page adapter gets its ad interval, and learns whether VIP users skip ad pages,
        // before it is attached to the page view.
        readerAdapter.setIntervalAdPage(adConfig.getPage());
        readerAdapter.setShowAd(!isAdFree());
        pageView.setAdapter(readerAdapter);
        // The presenter listens for page changes itself, which is how it follows the reading
        // position.
        pageView.setOnPageChangeListener(mPresenter);
        pageView.setOnAdPageListener(this::onAdPage);
        pageView.setOnClickListener(v -> menuLayout.setVisibility(
                menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Saved colors and text size are applied before the book opens, so the first page is drawn
        // with them.
        applyTheme();
        setTextSize(ReadSettings.getInstance().getTextSize());

        // Paging is allowed before openBook is called, and the reading-time timer starts only
        // after the book has been requested.
        mPresenter.setPageAllowed(true);
        mPresenter.openBook(bookId, page, chapter);
        mPresenter.startReadTimer();
        // Foot-banner polling starts only when ads are switched on and the user is not VIP.
        if (LoginCacheUtil.isAdStatusOn() && !isAdFree()) {
            mPresenter.startAdPolling(adConfig.getPage_foot(), footAdLayout);
        }
    }

    private void initMenu() {
        findViewById(R.id.read_tv_pre_chapter).setOnClickListener(v -> mPresenter.loadPreviousChapter());
        findViewById(R.id.read_tv_next_chapter).setOnClickListener(v -> mPresenter.loadNextChapter());
        findViewById(R.id.read_tv_category).setOnClickListener(v -> {
            menuLayout.setVisibility(View.GONE);
            drawer.openDrawer(GravityCompat.START);
        });
        findViewById(R.id.read_tv_night_mode).setOnClickListener(
                v -> switchNightMode(!ReadSettings.getInstance().isNightMode()));
        // The size buttons step from the stored size, so 18 becomes 17 or 19, and the reset button
        // jumps to the default.
        findViewById(R.id.read_tv_font_size_minus).setOnClickListener(
                v -> changeTextSize(ReadSettings.getInstance().getTextSize() - 1));
        findViewById(R.id.read_tv_font_size_plus).setOnClickListener(
                v -> changeTextSize(ReadSettings.getInstance().getTextSize() + 1));
        findViewById(R.id.read_tv_font_size_default).setOnClickListener(
                v -> changeTextSize(ReadSettings.DEFAULT_TEXT_SIZE));
        findViewById(R.id.read_theme_white).setOnClickListener(v -> changeTheme(ReadTheme.WHITE));
        findViewById(R.id.read_theme_amber).setOnClickListener(v -> changeTheme(ReadTheme.AMBER));
        findViewById(R.id.read_theme_green).setOnClickListener(v -> changeTheme(ReadTheme.GREEN));
        findViewById(R.id.read_theme_brown).setOnClickListener(v -> changeTheme(ReadTheme.BROWN));
        findViewById(R.id.read_theme_black).setOnClickListener(v -> changeTheme(ReadTheme.BLACK));
    }

    /**
     * The size is read back after it is stored, so the menu and the page show whatever value
     * ReadSettings actually keeps.
     */
    private void changeTextSize(int size) {
        ReadSettings.getInstance().setTextSize(size);
        setTextSize(ReadSettings.getInstance().getTextSize());
    }

    private void changeTheme(ReadTheme theme) {
        ReadSettings.getInstance().setTheme(theme);
        // Picking a theme also turns night mode off, so the new colors show at once.
        ReadSettings.getInstance().setNightMode(false);
        applyTheme();
    }

    /**
     * Both changeTheme and switchNightMode end here, reading the colors from ReadSettings after
     * storing their change.
     */
    private void applyTheme() {
        pageView.setBackgroundColor(ReadSettings.getInstance().getBgColor());
        pageView.setTextColor(ReadSettings.getInstance().getTextColor());
    }

    /** An ad page came into view or went: the page ad is laid over it while it is shown. */
    private void onAdPage(boolean shown) {
        adPageShown = shown;
        pageAdLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        // An app ad is requested only when the ad page appears, not when it leaves.
        if (shown) {
            mPresenter.showAppAd(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved on every pause, so the place is kept whichever way the screen is left.
        mPresenter.saveReadProgress();
    }

    /** Leaving a book that is not on the shelf offers to put it there. */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // Books already on the shelf close straight away.
        if (mPresenter.isInBookshelf()) {
            super.onBackPressed();
            return;
        }
        // Not now closes the screen; add reports the read record and leaves the screen open.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.reader_add_to_shelf))
                .addAction(getString(R.string.reader_not_now), (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .addAction(getString(R.string.reader_add), (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.reportReadRecord(bookId);
                })
                .show();
    }

    /** Frees an ad slot: the foot banner, or the page ad. */
    @Override
    public void showAd(APPAdType bean) {
        // For the foot slot the banner is cleared and hidden; for any other type only the page ad
        // layout is cleared, and its visibility keeps following onAdPage.
        FrameLayout layout = bean == APPAdType.PAGE_FOOT ? footAdLayout : pageAdLayout;
        layout.removeAllViews();
        if (bean == APPAdType.PAGE_FOOT) {
            layout.setVisibility(View.GONE);
        }
    }

    /** The gate of a group of chapters; {@code progress} is the group (20 chapters each). */
    @Override
    public void showChapter(BookChapterBean chapterBean, int progress) {
        // While a gate dialog is open, further requests are ignored so dialogs do not stack.
        if (chapterAdDialog != null && chapterAdDialog.isShowing()) {
            return;
        }
        chapterAdDialog = new ReaderVideoAdDialog(this, chapterBean.getNumber() + "", chapterBean.getTitle(),
                adConfig.getCountdown_s(), bookId, progress);
        chapterAdDialog.show();
    }

    @Override
    public void showBookInfo(BookInfoBean bean) {
        titleView.setText(bean.getBook_name());
    }

    private void switchNightMode(boolean nightMode) {
        ReadSettings.getInstance().setNightMode(nightMode);
        applyTheme();
    }

    /**
     * The presenter calls this when free no-ad time starts or ends (ReaderPresenter.setAdVisible),
     * after it has told the adapter whether to insert page ads; the reader's theme stays as chosen.
     */
    @Override
    public void setNightMode(boolean nightMode) {
    }

    /** Text size in sp. */
    @Override
    public void setTextSize(int size) {
        // The menu shows the size in sp, while the page view gets pixels: 18 sp at a scaled
        // density of 2 becomes 36 px.
        fontSizeView.setText(String.valueOf(size));
        pageView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Fills the list that the catalogue and the page adapter share. */
    @Override
    public void showChapterList(List<BookChapterBean> beans) {
        // When the presenter passes back the very list the adapter holds, copying is skipped,
        // because clearing it first would also empty beans and leave both lists empty.
        List<BookChapterBean> chapters = sectionAdapter.getData();
        if (chapters != beans) {
            chapters.clear();
            chapters.addAll(beans);
        }
        // Both adapters are refreshed whether or not a copy was made.
        readerAdapter.notifyDataChange();
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentChapter(int chapter) {
        // The catalogue highlight is the position that the page adapter reports for this chapter
        // number, so the drawer and the pages use the same mapping.
        sectionAdapter.setmCurrentSection(readerAdapter.getCurrentSectionPos(chapter));
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChapterContents(List<BookChapterContentBean> beans) {
        for (BookChapterContentBean bean : beans) {
            // Each content is stored under its part id, narrowed from long to int, and the page
            // view is redrawn once for the whole batch.
            readerAdapter.addData((int) bean.getPart_id(), bean);
        }
        pageView.refresh();
    }

    @Override
    public void attachAdView(View view, APPAdType adBean) {
        FrameLayout layout = adBean == APPAdType.PAGE_FOOT ? footAdLayout : pageAdLayout;
        // The old view is always removed first, so a null view leaves the slot empty.
        layout.removeAllViews();
        if (view == null) return; // the "pure" plan: no ad for the slot
        layout.addView(view);
        // The foot banner shows at once; a page ad stays hidden until onAdPage reports an ad page
        // on screen.
        layout.setVisibility(adBean == APPAdType.PAGE_FOOT || adPageShown ? View.VISIBLE : View.GONE);
        // An ad object stored on the view under tag_ad is told to show only after its view has
        // been attached.
        Object ad = view.getTag(R.id.tag_ad);
        if (ad instanceof BaseAd) {
            ((BaseAd) ad).showAD();
        }
    }

    @Override
    public ViewGroup getViewGroup() {
        return pageAdLayout;
    }

    @Override
    public void updatePageProgress(int chapter, int page) {
        pageView.setCurrentPage(chapter, page);
    }

    @Override
    public void onReadFinished() {
        finish();
    }

    @Override
    public void showChapterLoading() {
        pageView.refresh();
    }

    @Override
    public boolean isAdShowing() {
        return adPageShown;
    }

    @Override
    public boolean isAdFree() {
        // VIP status comes from the locally stored user for the logged-in id; if no user is
        // stored, the user does not count as VIP.
        UserInfoBean user = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        return user != null && user.isVip();
    }

    /** Nothing to show: the page view draws the page number itself. */
    @Override
    public void setCurrentPage(int page) {
    }

    /** The interstitial between chapters: the lock ad screen. */
    @Override
    public void showFullScreenAd() {
        ARouter.getInstance().build("/tingshuo/activity/read/lock_ad").navigation(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
