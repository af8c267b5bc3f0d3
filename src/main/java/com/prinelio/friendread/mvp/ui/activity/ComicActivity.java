/*
 * A comic reader driven by a presenter through callbacks. initData calls openComic, and the
 * presenter answers with showComicInfo and showComicChapters. That method picks the recorded
 * chapter and calls loadPartContent. showComicParts then either shows the pages or, for an
 * unreadable chapter, the buy panel. All chapter moves go through openChapter, which works from
 * directoryAdapter's current index. openPage is used by the first chapter only. currentChapter,
 * the last chapter shown, is used when saving the position on pause, when reopening after login
 * and in the back-press shelf prompt.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.ComicPartContentBean;
import com.prinelio.friendread.bean.ComicRecordBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.contract.ComicView;
import com.prinelio.friendread.di.component.DaggerComicActivityComponent;
import com.prinelio.friendread.mvp.presenter.ComicPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ComicDirectoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ComicViewAdapterImpl;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.NoSlideDrawerLayout;
import com.prinelio.friendread.widget.comic.BuyComicPartView;
import com.prinelio.friendread.widget.comic.ComicRecyclerView;
import com.prinelio.friendread.widget.comic.ComicViewLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comic reader: the pages of one chapter in a vertical list, the chapters in a side drawer, and a
 * buy panel on chapters that are locked. Extras: "book_id"; "book_part", the chapter number to open
 * (0 or absent resumes the saved chapter); "book_page", the page to open in that chapter.
 */
@Route(path = "/tingshuo/activity/comic")
public class ComicActivity extends BaseActivity<ComicPresenter> implements ComicView {

    private NoSlideDrawerLayout drawerLayout;
    private ComicViewLayout comicViewLayout;
    private View toolbar;
    private TextView toolbarTitle;
    private LinearLayout navBar;
    /**
     * Holds the current chapter's pages plus one footer view.
     */
    private ComicViewAdapterImpl pageAdapter;
    /**
     * Holds the chapter list, and its current index is what previous/next and the footer count
     * from.
     */
    private ComicDirectoryAdapter directoryAdapter;
    private QMUITipDialog loadingDialog;

    private String bookId;
    /** Page to open in the first chapter shown; 0 once used. */
    private int openPage;
    /**
     * Null until the first showComicParts, and each guard below checks for that.
     */
    private BookChapterBean currentChapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerComicActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("book_id");
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        // A 1-based page in the first chapter; 0 means its top.
        openPage = intent.getIntExtra("book_page", 0);
        // The views and adapters must exist before openComic, since its callbacks write into them.
        setupViews();
        // Missing "book_part" gives 0, which per the class comment resumes the saved chapter.
        mPresenter.openComic(bookId, intent.getIntExtra("book_part", 0));
    }

    private void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        drawerLayout = findViewById(R.id.comic_drawer_layout);
        drawerLayout.setDrawer(findViewById(R.id.comic_drawer_view));

        comicViewLayout = findViewById(R.id.comic_view_layout);
        pageAdapter = new ComicViewAdapterImpl(new ArrayList<>());
        // The page counter leaves one item out of the count: this footer.
        TextView footer = new TextView(this);
        footer.setText(R.string.comic_next_chapter);
        footer.setPadding(0, 48, 0, 48);
        footer.setGravity(Gravity.CENTER);
        // On the last chapter this asks for index == size, which openChapter turns into the
        // recommendations page.
        footer.setOnClickListener(v -> openChapter(directoryAdapter.getCurrentIndex() + 1));
        pageAdapter.addFooterView(footer);
        comicViewLayout.setAdapter(null, pageAdapter);

        navBar = comicViewLayout.createNavBar();
        // Hidden at start; setMenuVisible shows it together with the toolbar.
        navBar.setVisibility(View.GONE);
        comicViewLayout.addView(navBar);
        comicViewLayout.setMenuListener(key -> {
            // The menu closes before the action runs.
            setMenuVisible(false);
            if (key == ComicViewLayout.Menu.front) {
                // On the first chapter this passes -1, which openChapter ignores.
                openChapter(directoryAdapter.getCurrentIndex() - 1);
            } else if (key == ComicViewLayout.Menu.next) {
                openChapter(directoryAdapter.getCurrentIndex() + 1);
            } else {
                drawerLayout.setDrawerOpen(true);
            }
        });
        comicViewLayout.setZoneClickListener(new ComicRecyclerView.OnZoneClickListener() {
            @Override
            public void onCenterTap() {
                // A center tap toggles navBar and toolbar together, based on navBar's current
                // state.
                setMenuVisible(navBar.getVisibility() != View.VISIBLE);
            }

            @Override
            public void onTopTap() {
                comicViewLayout.scrollPage(true);
            }

            @Override
            public void onBottomTap() {
                comicViewLayout.scrollPage(false);
            }
        });
        comicViewLayout.setBuyListener(new BuyComicPartView.OnBuyListener() {
            @Override
            public void onLoginRequest() {
                ARouter.getInstance().build("/tingshuo/activity/login").navigation(ComicActivity.this);
            }

            @Override
            public void onBuyConfirm(List<Integer> prices) {
                // Each entry of the list is sent to buyPart as its own chapter number, one request
                // per entry. showBuyPanel fills the panel with chapter numbers.
                comicViewLayout.setBuyPanelVisible(false);
                for (Integer number : prices) {
                    mPresenter.buyPart(bookId, String.valueOf(number));
                }
            }

            @Override
            public void onRecharge() {
                ARouter.getInstance().build("/tingshuo/activity/user/book_coin").navigation(ComicActivity.this);
            }

            @Override
            public void onAutoBuyConfirmed() {
                // Only turns automatic buying on; the chapter on screen is not bought by this
                // call.
                mPresenter.setAutomaticBuy(true);
            }

            @Override
            public void cancel() {
                comicViewLayout.setBuyPanelVisible(false);
            }
        });

        RecyclerView directory = findViewById(R.id.comic_drawer_ry);
        directory.setLayoutManager(new LinearLayoutManager(this));
        directoryAdapter = new ComicDirectoryAdapter(R.layout.item_reader_book_catalogue_layout, new ArrayList<>());
        directoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            drawerLayout.setDrawerOpen(false);
            // The directory rows and directoryAdapter.getData() are the same list, so the row
            // position is the chapter index.
            openChapter(position);
        });
        directory.setAdapter(directoryAdapter);
    }

    private void setMenuVisible(boolean visible) {
        navBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the chapter at the directory index and saves it as the reading position; past the
     * last chapter it opens the end-of-comic recommendations.
     */
    private void openChapter(int index) {
        List<BookChapterBean> chapters = directoryAdapter.getData();
        // Negative indexes and an empty directory do nothing.
        if (index < 0 || chapters.isEmpty()) {
            return;
        }
        // Example: with 12 chapters, index 12 leads here. Note that "book_data_type" goes as a
        // string here, not an int.
        if (index >= chapters.size()) {
            ARouter.getInstance().build("/tingshuo/activity/book/recommend")
                    .withString("book_id", bookId)
                    .withString("book_data_type", "2")
                    .navigation(this);
            return;
        }
        BookChapterBean chapter = chapters.get(index);
        // Set before the content arrives, so previous/next pressed during loading already count
        // from the new chapter.
        directoryAdapter.notifyCurrentIndex(index);
        // A chapter switch saves the new chapter number with the page string "1".
        mPresenter.updateRecordNumber(bookId, String.valueOf(chapter.getNumber()), "1");
        mPresenter.loadPartContent(chapter);
    }

    private void showBuyPanel(BookChapterBean chapter) {
        ComicRecordBean record = mPresenter.getRecord();
        UserInfoBean user = mPresenter.getUserInfo();
        ComicLimitBean limit = mPresenter.getComicLimit();
        // Without user info the balance is 0; the coin value is cut to an int.
        int balance = user == null ? 0 : (int) user.getBook_coin();
        // Without limit data the price is taken as 0.
        int price = limit == null ? 0 : limit.getBook_coin();
        boolean account = LoginCacheUtil.isAccountLogin();
        // With automatic buying on, a chapter the balance covers is bought without asking.
        if (account && record.getAutomaticBuy() && balance >= price) {
            mPresenter.buyPart(bookId, String.valueOf(chapter.getNumber()));
            return;
        }
        // The panel mode depends only on whether an account is logged in.
        comicViewLayout.getBuyPanel()
                .setMode(account ? 2 : 1)
                .setPrices(Collections.singletonList(chapter.getNumberInt()))
                .setUnitPrice(price)
                .setBalance(balance)
                .setAutoBuy(record.getAutomaticBuy());
        comicViewLayout.setBuyPanelVisible(true);
    }

    @Override
    public void showComicInfo(BookInfoBean bean) {
        toolbarTitle.setText(bean.getBook_name());
    }

    @Override
    public void showComicChapters(List<BookChapterBean> beans) {
        // The loading dialog is hidden here, even when the list is empty and nothing more loads.
        hideLoading();
        directoryAdapter.setNewData(beans);
        if (beans.isEmpty()) {
            return;
        }
        // Opens the chapter of the reading record (the one asked for, or the saved one).
        int number = Integer.parseInt(mPresenter.getRecord().getNumber());
        int index = 0;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getNumberInt() == number) {
                index = i;
                break;
            }
        }
        directoryAdapter.notifyCurrentIndex(index);
        // Unlike openChapter, this first load does not call updateRecordNumber.
        mPresenter.loadPartContent(beans.get(index));
    }

    @Override
    public void showComicParts(List<ComicPartContentBean> beans, BookChapterBean chapter) {
        currentChapter = chapter;
        // Set before the new data so rows bound for these pages already see the readable state.
        pageAdapter.setCanRead(chapter.isCanRead());
        pageAdapter.setNewData(beans);
        comicViewLayout.setPageInfo(1, beans.size());
        // Example: "book_page" 5 scrolls to position 4; 0 goes to the top. openPage is then reset,
        // so chapters opened later start at the top.
        comicViewLayout.scrollToPosition(openPage > 0 ? openPage - 1 : 0);
        openPage = 0;
        if (chapter.isCanRead()) {
            // Hides any panel left from an earlier locked chapter.
            comicViewLayout.setBuyPanelVisible(false);
        } else {
            showBuyPanel(chapter);
        }
    }

    @Override
    public void showBuyResult(String message) {
        // The purchase failed (reported on the request's thread); the error handler has told why,
        // and the panel comes back.
        runOnUiThread(() -> comicViewLayout.setBuyPanelVisible(true));
    }

    @Override
    public void showPartIndex(int partIndex) {
        // partIndex counts from 1, while list positions count from 0.
        comicViewLayout.scrollToPosition(partIndex - 1);
    }

    /**
     * Login: the purchases and the coin balance now belong to the new account, so the comic is
     * opened again at the current chapter. Push: the switch of the end-of-comic page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComicEvent(EventBusTags.ComicEvent event) {
        if (event.isLogin()) {
            // The chapter in view is reopened by its number, or 0 if none has been shown yet.
            mPresenter.openComic(bookId, currentChapter == null ? 0 : currentChapter.getNumberInt());
        } else if (event.getPush() != -1) {
            // A push value of -1 carries no setting and is ignored.
            mPresenter.setOpenPush(bookId, event.getPush());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On every pause the chapter and the current list position are saved, so a later open can
        // resume there.
        if (currentChapter != null) {
            mPresenter.updateRecordNumber(bookId, String.valueOf(currentChapter.getNumber()),
                    String.valueOf(comicViewLayout.getCurrentPosition()));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and goes no further.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(findViewById(R.id.comic_drawer_view))) {
            drawerLayout.setDrawerOpen(false);
            return;
        }
        ComicRecordBean record = mPresenter == null ? null : mPresenter.getRecord();
        // The page leaves at once when there is no record, the comic is already collected, or no
        // chapter has been shown.
        if (record == null || record.getCollection() || currentChapter == null) {
            super.onBackPressed();
            return;
        }
        // Otherwise the user is asked to add the comic to the shelf. Cancel leaves without adding.
        // Add passes the chapter in view to collectComic together with finish as the callback.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.comic_add_shelf_tip))
                .addAction(new QMUIDialogAction(this, getString(R.string.cancel), (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                }))
                .addAction(new QMUIDialogAction(this, getString(R.string.add_book_rack), (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.collectComic(bookId, String.valueOf(currentChapter.getNumber()), this::finish);
                }))
                .show();
    }

    @Override
    public void showLoading() {
        // Created on first use and reused; hideLoading only hides it.
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        // The presenter's way to close the reader.
        finish();
    }
}
