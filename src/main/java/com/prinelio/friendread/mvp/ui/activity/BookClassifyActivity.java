/*
 * Category browser: initData builds a three-column grid and a TabLayout, attaches the tab and
 * reload listeners, then calls onReload, which asks the presenter for the category list. The
 * presenter answers through showBookClasses or onLoadFinished. The received list is kept in
 * classes, whose positions match the tabs one to one, and selecting a tab replaces the grid's data
 * with that entry's categories.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.contract.BookClassView;
import com.prinelio.friendread.di.component.DaggerBookClassifyComponent;
import com.prinelio.friendread.mvp.presenter.BookClassifyPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookClassifyAdapter;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories: one tab per channel of the category index, that channel's genres in a grid; a genre
 * opens its book list.
 */
@Route(path = "/tingshuo/activity/book_classify")
public class BookClassifyActivity extends BaseActivity<BookClassifyPresenter> implements BookClassView, RefreshLayout.OnReloadListener {

    private TabLayout tablayout;
    private RefreshLayout layoutStatus;
    private BookClassifyAdapter adapter;
    /**
     * Indexed by tab position in onTabSelected, so it must hold the same entries in the same order
     * as the tabs.
     */
    private List<BookClassBean> classes = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_classify;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookClassifyComponent
                .builder()
                .appComponent(appComponent)
                .bookClassifyModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.book_classify);
        tablayout = findViewById(R.id.tablayout);
        layoutStatus = findViewById(R.id.layout_status);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        adapter = new BookClassifyAdapter(new ArrayList<>());
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(adapter);
        // The tapped genre is handed to the book list route as the parcelable "genrebean".
        adapter.setOnItemClickListener((adapter1, view, position) -> ARouter.getInstance()
                .build("/tingshuo/activity/book_list")
                .withParcelable("genrebean", adapter.getItem(position))
                .navigation());
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Replaces the grid's data rather than appending to it, so only the selected
                // channel's genres show.
                adapter.setNewData(classes.get(tab.getPosition()).getCategory());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        layoutStatus.setOnReloadingListener(this);
        // Called last, after both listeners are attached, so even the first result finds them in
        // place.
        onReload();
    }

    @Override
    public void onReload() {
        // Every load, including a retry from the error state, starts from the loading view.
        layoutStatus.showLoading();
        mPresenter.loadBookClasses();
    }

    /**
     * Rebuilds the tabs; adding the first tab selects it, which fills the grid.
     */
    @Override
    public void showBookClasses(List<BookClassBean> list) {
        layoutStatus.showContent();
        // Assigned before the tabs are added, because adding the first tab fires onTabSelected,
        // which reads classes.
        classes = list;
        tablayout.removeAllTabs();
        for (BookClassBean bean : list) {
            tablayout.addTab(tablayout.newTab().setText(bean.getTitle()));
        }
        // An empty list adds no tab, so the status view moves from content to empty.
        if (list.isEmpty()) {
            layoutStatus.showEmpty();
        }
    }

    @Override
    public void onLoadFinished() {
        // Any failed load ends in the error state; a reload from there goes back through onReload,
        // which is registered as the listener in initData.
        layoutStatus.showError();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
