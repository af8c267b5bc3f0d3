/*
 * Shows the user's trading records as a paged list, loaded through the presenter in pages of
 * pageSize. Pull-to-refresh restarts at page one, and the adapter's load-more asks for the next
 * page. pageNum is the shared state between the two directions: onRefresh and onLoadMoreRequested
 * set it before each request, and showTradingRecords and onLoadFinished read it to decide whether
 * a response belongs to the first page or to a later one. The first page replaces the list and
 * drives the status layout, while later pages are appended through the adapter's load-more states.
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
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.contract.TradingRecordView;
import com.prinelio.friendread.di.component.DaggerTradingRecordComponent;
import com.prinelio.friendread.mvp.presenter.TradingRecordPresenter;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

/**
 * 交易记录: the comic chapters the user bought with book coins, newest first, page by page.
 */
@Route(path = "/tingshuo/activity/user_trading_record", extras = 1)
public class TradingRecordActivity extends BaseActivity<TradingRecordPresenter>
        implements TradingRecordView, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Not assigned in this class, yet initData dereferences it, so it depends on the injection
     * done in setupActivityComponent.
     */
    TradingRecordAdapter adapter;

    private RefreshLayout rvResultSmartTips;
    private TSPullRefreshLayout pullToRefresh;

    /**
     * Page of the request in flight or last answered, starting at 1; callbacks compare it with 1
     * to choose between refresh and load-more handling.
     */
    private int pageNum = 1;
    /**
     * Serves both as the request size and as the full-page threshold that decides whether
     * load-more stays enabled.
     */
    private int pageSize = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trading_record;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradingRecordComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("交易记录");
        rvResultSmartTips = findViewById(R.id.rv_result_smart_tips);
        pullToRefresh = findViewById(R.id.pull_to_refresh);
        pullToRefresh.setOnPullListener(this);

        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvContent);
        adapter.setOnLoadMoreListener(this, rvContent);
        // Load-more stays off until showTradingRecords has seen a full page, so an empty or short
        // first list never triggers a page-2 request.
        adapter.setEnableLoadMore(false);

        // The first load goes through onRefresh so that pageNum is reset exactly as it is for a
        // pull.
        onRefresh();
    }

    @Override
    public void showTradingRecords(List<TradingRecordBean> records) {
        // Page 1 covers both the initial load and every pull, so the pull indicator is stopped and
        // the list is replaced rather than appended.
        if (pageNum == 1) {
            pullToRefresh.finishRefresh();
            // Content is shown first and then overridden by the empty state when the list is
            // empty, so a refresh that returns nothing clears an old error screen too.
            rvResultSmartTips.showContent();
            adapter.replaceData(records);
            if (records.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            adapter.loadMoreComplete();
            adapter.addData(records);
        }
        // A short page is the last one.
        adapter.setEnableLoadMore(records.size() >= pageSize);
    }

    @Override
    public void onLoadFinished() {
        // A failed first page puts the whole screen into the error state; the list keeps whatever
        // the adapter held.
        if (pageNum == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
        } else {
            // The failed page is asked again on retry.
            pageNum--;
            // Example: on page 2 a request for page 3 fails, pageNum drops back to 2, and the next
            // load-more asks for page 3 again.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Example: after three pages a pull sets pageNum to 1, so the response replaces all 60
        // rows instead of adding to them.
        pageNum = 1;
        mPresenter.loadRecords(pageNum, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so a failure must undo it in onLoadFinished.
        pageNum++;
        mPresenter.loadRecords(pageNum, pageSize);
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
