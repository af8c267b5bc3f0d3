/*
 * Shows a book's chapter list. initData sends bookId and dataType to the presenter. showChapters
 * fills the list, showComicLimit marks where locked chapters start, and a tap opens the matching
 * reader at the start of that chapter. The page uses a view interface shared with the details
 * page, so every callback it does not need is left empty. dataType is read once and decides both
 * the catalogue request and the reader route.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.di.component.BookInfoComponentImpl;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.qigou.reader.R;

import java.util.List;

/**
 * 章节目录: lists a book's chapters from the server's catalogue ("book_id", "book_data_type")
 * and opens the reader at the tapped chapter.
 */
@Route(path = "/tingshuo/activity/book_directory")
public class BooksDirectoryActivity extends BaseActivity<BookInfoPresenter> implements BookDetailView {

    /**
     * Nothing here assigns adapter; it must be set before initData runs, which uses it straight
     * away.
     */
    CategoryAdapter adapter;

    private String bookId;
    private int dataType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BookInfoComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_books_directory;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("目录");
        bookId = getIntent().getStringExtra("book_id");
        // With no "book_data_type" extra the value is 1, so the page acts as for a novel.
        dataType = getIntent().getIntExtra("book_data_type", 1);
        if (TextUtils.isEmpty(bookId)) {
            // The return matters: finish() alone would let the list setup and loadChapters run
            // with no id.
            finish();
            return;
        }
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvContent);
        // getItem looks the chapter up by the tapped position in the adapter's current data.
        adapter.setOnItemClickListener((a, view, position) -> openReader(adapter.getItem(position)));
        mPresenter.loadChapters(bookId, dataType);
    }

    /**
     * Same choice of reader as the details page: type 1 is a novel, any other type a comic.
     */
    private void openReader(BookChapterBean chapter) {
        // Page 0 and the chapter's number are passed, so the reader opens that chapter from its
        // start.
        ARouter.getInstance()
                .build(dataType == 1 ? "/tingshuo/activity/book_reader" : "/tingshuo/activity/comic")
                .withString("book_id", bookId)
                .withInt("book_page", 0)
                .withInt("book_part", chapter.getNumberInt())
                .navigation();
    }

    @Override
    public void showChapters(List<BookChapterBean> chapters) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(chapters);
    }

    @Override
    public void showComicLimit(ComicLimitBean limit) {
        // Chapters from part_limit on are paid and show the lock.
        adapter.setStartLockPosition(limit.getPart_limit());
    }

    @Override
    public void showBookDetails(BookDetailsResponse details) {
    }

    @Override
    public void showRelatedBooks(List<BookInfoBean> books) {
    }

    @Override
    public void onRefreshFinished() {
    }

    @Override
    public void showADView(View adView) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onDetailStart() {
    }

    @Override
    public void onDetailEnd() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
