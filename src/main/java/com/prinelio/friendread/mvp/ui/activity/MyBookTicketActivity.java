/*
 * Pages through the user's book tickets, pageSize at a time, through the presenter. A pull resets
 * pageNum to 1, and reaching the list's end raises it by one. Both the success and the error
 * callbacks branch on pageNum. A first page replaces the data and drives the pull spinner and the
 * state view. A later page is appended and ends the adapter's load-more footer. After each page,
 * load-more stays enabled only while fewer items are shown than the count the server reports.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.contract.TicketView;
import com.prinelio.friendread.di.component.DaggerMyBookTicketComponent;
import com.prinelio.friendread.mvp.presenter.MyBookTicketPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

/**
 * 我的书券: the user's valid book tickets, page by page; the server's total count tells whether
 * another page remains.
 */
@Route(path = "/tingshuo/activity/user_book_ticket", extras = 1)
public class MyBookTicketActivity extends BaseActivity<MyBookTicketPresenter>
        implements TicketView, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {

    BookTicketAdapter bookTicketAdapter;

    private RefreshLayout rvResultSmartTips;
    private TSPullRefreshLayout pullToRefresh;

    /**
     * This is the 1-based page being requested. It is set before each request, so the callbacks
     * can tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * The presenter is asked for 20 tickets per request.
     */
    private int pageSize = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_book_ticket;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyBookTicketComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的书券");
        rvResultSmartTips = findViewById(R.id.rv_result_smart_tips);
        pullToRefresh = findViewById(R.id.pull_to_refresh);
        pullToRefresh.setOnPullListener(this);

        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        bookTicketAdapter.bindToRecyclerView(rvContent);
        // The listener is registered but disabled until the first answer shows whether more pages
        // exist. This keeps it from firing on the empty list.
        bookTicketAdapter.setOnLoadMoreListener(this, rvContent);
        bookTicketAdapter.setEnableLoadMore(false);

        onRefresh();
    }

    @Override
    public void showBookTickets(List<BookTicketBean> beans, String count) {
        if (pageNum == 1) {
            pullToRefresh.finishRefresh();
            // showContent runs first to clear an earlier error or empty state, and showEmpty then
            // overrides it if this page has no tickets.
            rvResultSmartTips.showContent();
            bookTicketAdapter.replaceData(beans);
            if (beans.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            bookTicketAdapter.loadMoreComplete();
            bookTicketAdapter.addData(beans);
        }
        // count arrives as a string, so a non-numeric value throws NumberFormatException. Example
        // with count "45": after page 1, 20 < 45 keeps load-more on; after page 2, 40 < 45 keeps
        // it on; after page 3, 45 < 45 is false and turns it off.
        bookTicketAdapter.setEnableLoadMore(bookTicketAdapter.getData().size() < Integer.parseInt(count));
    }

    @Override
    public void showTicketError() {
        // A failed first page shows the error view instead of the list. A failed later page rolls
        // pageNum back.
        if (pageNum == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
        } else {
            // The failed page is asked again on retry.
            pageNum--;
            bookTicketAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showBookTickets replace the list rather than append to it.
        pageNum = 1;
        mPresenter.loadTickets(pageSize, pageNum);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request; showTicketError lowers it again if the request
        // fails.
        pageNum++;
        mPresenter.loadTickets(pageSize, pageNum);
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
