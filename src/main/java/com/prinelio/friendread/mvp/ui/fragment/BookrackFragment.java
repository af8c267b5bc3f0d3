/*
 * Shows the bookshelf as a three-column grid whose data always ends with a null entry, and that
 * entry is handled as the cell leading to the store. Every reload goes through refreshData, which
 * is called from initData, from the status layout's reload, from CollBookEvent and from
 * showCollBook(null). The presenter answers through showCollBooks, showCollBook, showAd and
 * showRecommendList. ad and bannerBook keep the last ad and the last banner book for
 * onViewClicked, where the ad takes precedence.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.di.component.DaggerBookshelfManagerComponent;
import com.prinelio.friendread.feature.contract.BookrackView;
import com.prinelio.friendread.mvp.presenter.BookrackPresenter;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.RefreshLayout;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bookshelf tab of the main screen: the server shelf merged into the local database, ending with
 * an empty cell that leads to the store; the bookshelf ad; and a toolbar menu to search, import
 * local books and manage the shelf. It reloads whenever a CollBookEvent says the shelf changed.
 */
public class BookrackFragment extends BaseFragment<BookrackPresenter> implements BookrackView {

    TextView toolbarTitle;
    Toolbar homeToolbarMain;
    RecyclerView mainBookRvContent;
    RefreshLayout layoutStatus;
    QMUIRadiusImageView btnAd;

    RxErrorHandler errorHandler;
    CollBookAdapter collBookAdapter;

    /**
     * Last ad passed to showAd; null clears it, and onViewClicked then falls back to bannerBook.
     */
    private AppAdBean ad;
    /**
     * First book of the last non-empty recommend list; an empty list later leaves it unchanged.
     */
    private BookInfoBean bannerBook;

    public static BookrackFragment newInstance() {
        return new BookrackFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBookshelfManagerComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectBookrackFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookrack, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.title_bookrack);
        homeToolbarMain.inflateMenu(R.menu.menu_bookrack);
        homeToolbarMain.setOnMenuItemClickListener(this::onMenuItemClick);
        mainBookRvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mainBookRvContent.setAdapter(collBookAdapter);
        // The trailing null entry reaches openBook as null, which is how the store cell is
        // recognised.
        collBookAdapter.setOnItemClickListener((adapter, view, position) -> openBook(collBookAdapter.getItem(position)));
        layoutStatus.setOnReloadingListener(this::refreshData);
        // The ad button stays hidden until showAd or showRecommendList has something to show.
        btnAd.setVisibility(View.GONE);
        refreshData();
    }

    /**
     * MainActivity may ask before the pager has created this page; the page loads the shelf by
     * itself once it is created.
     */
    public void refreshData() {
        // Without the presenter nothing is loaded; initData calls this again once the page exists.
        if (mPresenter != null) {
            mPresenter.loadBookshelf();
        }
    }

    /**
     * Delivered on the main thread, so the reload touches views safely whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollBookChanged(EventBusTags.CollBookEvent event) {
        refreshData();
    }

    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_action_search:
                ARouter.getInstance().build("/tingshuo/activity/book_search").navigation();
                // The search tap is tracked through the presenter after navigation starts.
                mPresenter.trackBookrackView();
                return true;
            case R.id.home_action_import:
                ARouter.getInstance().build("/tingshuo/activity/book_import").navigation();
                return true;
            case R.id.home_action_manage:
                ARouter.getInstance().build("/tingshuo/activity/book/bookshelfmanager").navigation();
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the book at its saved chapter and page; the empty last cell switches to the store.
     */
    private void openBook(CollBookBean book) {
        // The cast assumes MainActivity hosts this fragment; any other host throws
        // ClassCastException here.
        if (book == null) {
            ((MainActivity) requireActivity()).switchPage(1);
            return;
        }
        // Data type "2" is a comic; novels and local books open in the book reader.
        String path = TextUtils.equals(CollBookBean.TYPE_BOOK_MEDIA, book.getType())
                ? "/tingshuo/activity/comic" : "/tingshuo/activity/book_reader";
        // Part and page come from the saved shelf entry, so the reader opens where the user left
        // off.
        ARouter.getInstance()
                .build(path)
                .withString("book_id", book.getBook_id())
                .withInt("book_part", book.getPart_id())
                .withInt("book_page", book.getPart_page())
                .navigation();
    }

    /**
     * Branch order matters: an ad opens its link_url as an ad web page, then a banner book of type
     * TYPE_DATA_AD opens its ads_url, and any other banner book opens its details. With neither
     * set, a click does nothing.
     */
    void onViewClicked(View view) {
        if (ad != null) {
            ad.clickAD();
            ARouter.getInstance().build("/tingshuo/activity/webview")
                    .withString("url", ad.getLink_url())
                    .withString("type", "type_ad")
                    .navigation();
        } else if (bannerBook != null && bannerBook.getType() == BookInfoBean.TYPE_DATA_AD) {
            ARouter.getInstance().build("/tingshuo/activity/webview")
                    .withString("url", bannerBook.getAds_url())
                    .withString("type", "type_ad")
                    .navigation();
        } else if (bannerBook != null) {
            ARouter.getInstance().build("/tingshuo/activity/book_details").withParcelable("book", bannerBook).navigation();
        }
    }

    @Override
    public void showCollBooks(List<CollBookBean> beans) {
        // The list is copied so that appending the store cell leaves the presenter's list
        // untouched. Example: 4 books become 5 cells, the last one null.
        List<CollBookBean> shelf = new ArrayList<>(beans);
        shelf.add(null);
        collBookAdapter.setNewData(shelf);
        layoutStatus.showContent();
    }

    /**
     * A deleted book leaves the list; null asks for the whole shelf again.
     */
    @Override
    public void showCollBook(CollBookBean bean) {
        if (bean == null) {
            refreshData();
            return;
        }
        // Lookup relies on CollBookBean equality; a book not found in the list leaves it
        // unchanged.
        int index = collBookAdapter.getData().indexOf(bean);
        if (index >= 0) {
            collBookAdapter.remove(index);
        }
    }

    @Override
    public void showAd(AppAdBean bean) {
        // Stored before the null check so that a null ad also clears the one kept for clicks.
        ad = bean;
        if (bean == null) {
            btnAd.setVisibility(View.GONE);
            return;
        }
        ImageLoadUtils.loadImageOriginal(bean.getAds_image(), btnAd, btnAd.getContext());
        btnAd.setVisibility(View.VISIBLE);
    }

    /**
     * The bookshelf banner: its first book is shown on the ad button.
     */
    @Override
    public void showRecommendList(List beans) {
        // A null or empty list keeps the previous banner book and the button's visibility.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // The raw list is cast element by element, so a first element that is not a BookInfoBean
        // throws ClassCastException.
        bannerBook = (BookInfoBean) beans.get(0);
        ImageLoadUtils.loadBanner(bannerBook.getRecommend_banner(), btnAd, btnAd.getContext());
        btnAd.setVisibility(View.VISIBLE);
    }

    /**
     * The database holds no book: only the cell that leads to the store is left.
     */
    @Override
    public void finishRefresh() {
        // An empty list still passes through showCollBooks, so the store cell remains.
        showCollBooks(new ArrayList<>());
    }

    @Override
    public void showLoading() {
        layoutStatus.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending the loading state shows the content rather than only hiding the spinner.
        layoutStatus.showContent();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
