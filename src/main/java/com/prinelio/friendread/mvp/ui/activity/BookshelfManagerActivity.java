/*
 * Batch management of the local bookshelf. loadLocalBooks fills the list through showCollBooks, or
 * through finishRefresh when nothing is stored. The set of selected books lives in the adapter's
 * check list. The delete button is enabled exactly when that list is not empty, and
 * updateDeleteButton is re-run after every change: the adapter's callback, select-all, and
 * deletion. Deleting goes through the presenter, which answers with showCollBook(null), and the
 * page then reloads and tells the bookshelf to refresh.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.di.component.DaggerBookshelfManagerComponent;
import com.prinelio.friendread.feature.contract.BookrackView;
import com.prinelio.friendread.mvp.presenter.BookrackPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookshelfManagerAdapter;
import com.qigou.reader.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bookshelf manager: the books of the local shelf for multi-select; "select all" toggles every
 * book and "delete" removes the selected ones through BookrackPresenter.deleteBooks.
 */
@Route(path = "/tingshuo/activity/book/bookshelfmanager")
public class BookshelfManagerActivity extends BaseActivity<BookrackPresenter> implements BookrackView {

    /**
     * Nothing in this class assigns it; initData uses it at once, so it must be set before then.
     */
    BookshelfManagerAdapter bookshelfManagerAdapter;

    /**
     * Kept as a field because updateDeleteButton, called from several callbacks, toggles it.
     */
    private View btnDelete;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookshelfManagerComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectBookshelfManagerActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bookshelf_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.the_batch_management);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(bookshelfManagerAdapter);
        btnDelete = findViewById(R.id.btn_action_delete);
        // The adapter calls this when a single row's check changes, so the button follows the
        // selection.
        bookshelfManagerAdapter.setCheckDataChangeListener(this::updateDeleteButton);
        findViewById(R.id.btn_action_check).setOnClickListener(v -> {
            bookshelfManagerAdapter.checkAll();
            // Run right after checkAll so the button reflects the new selection as soon as
            // select-all is pressed.
            updateDeleteButton();
        });
        // The adapter's current check list is passed as it stands at the moment of the click.
        btnDelete.setOnClickListener(v -> mPresenter.deleteBooks(bookshelfManagerAdapter.getCheckDatas()));
        // Nothing is checked yet, so the button starts disabled until the user picks a book.
        updateDeleteButton();
        mPresenter.loadLocalBooks();
    }

    private void updateDeleteButton() {
        btnDelete.setEnabled(!bookshelfManagerAdapter.getCheckDatas().isEmpty());
    }

    @Override
    public void showCollBooks(List<CollBookBean> beans) {
        // Wrapped in a new list so the adapter does not hold the list object it was given.
        bookshelfManagerAdapter.setNewData(new ArrayList<>(beans));
    }

    /**
     * Called with null once the selected books are deleted: the list is read again from the
     * database and the bookshelf tab is told to reload.
     */
    @Override
    public void showCollBook(CollBookBean bean) {
        // Cleared first: the deleted books would otherwise still count as selected, and
        // updateDeleteButton below would leave the button enabled.
        bookshelfManagerAdapter.getCheckDatas().clear();
        mPresenter.loadLocalBooks();
        updateDeleteButton();
        // Tells the bookshelf elsewhere that its books changed.
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
    }

    /**
     * The database holds no book.
     */
    @Override
    public void finishRefresh() {
        // An empty list replaces any rows still on screen, for example the last books just
        // deleted.
        bookshelfManagerAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void showAd(AppAdBean bean) {
    }

    @Override
    public void showRecommendList(List beans) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
