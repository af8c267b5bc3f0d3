/*
 * Shows a paged list of reading records and lets the user reopen one in a reader. The presenter is
 * asked for pages through loadReadingRecords and answers through showReadRecords on success or
 * dismissLoading on failure. pageNo is the state the requests and responses share: initData,
 * pull-to-refresh and showEmptyRecords reset it to 1, and load-more increments it. Both callbacks
 * branch on pageNo == 1 to decide whether a result replaces the list or is appended to it. Tapping
 * a record routes through ARouter to a comic or book reader screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.contract.ReadRecordView;
import com.prinelio.friendread.di.component.DaggerReadingRecordComponent;
import com.prinelio.friendread.mvp.presenter.ReadingRecordPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 浏览历史记录
 */
@Route(path = "/tingshuo/activity/book_read_record")
public class ReadingRecordActivity extends BaseActivity<ReadingRecordPresenter> implements ReadRecordView,
        QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    @Inject
    ReadRecordAdapter recordAdapter;

    /**
     * The page index starts at 1. Refresh sets it back to 1, load-more raises it before the
     * request, and dismissLoading lowers it again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Every request sends this size. showReadRecords compares the number of records returned
     * against it to detect the last page.
     */
    private int pageSize = 20;

    private void initRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        rvContent.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(rvContent);
        // Load-more starts off here. showReadRecords switches it on only after a full page has
        // arrived.
        recordAdapter.disableLoadMoreIfNotFullPage();
        recordAdapter.setEnableLoadMore(false);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // page and part_id go through Integer.parseInt, so a value that is null or not numeric
            // throws NumberFormatException before navigation.
            BookRecordBean bean = recordAdapter.getData().get(position);
            String path;
            // TextUtils.equals is null-safe. Any data_type other than "2", including null, goes to
            // the book reader.
            if (TextUtils.equals(bean.getData_type(), "2")) {
                //漫画
                path ="/tingshuo/activity/comic";
            } else {
                //阅读
                path ="/tingshuo/activity/book_reader";
            }
            ARouter.getInstance()
                    .build(path)
                    .withString("book_id", bean.getId())
                    .withInt("book_page", Integer.parseInt(bean.getPage()))
                    .withInt("book_part", Integer.parseInt(bean.getPart_id()))
                    .navigation();
        });
        // Passing rvContent lets the adapter trigger onLoadMoreRequested when that list scrolls to
        // its end.
        recordAdapter.setOnLoadMoreListener(this, rvContent);
    }

    @Override
    public void showEmptyRecords() {
        // The local list is emptied and page 1 is requested again, so the screen then shows
        // whatever the presenter returns.
        recordAdapter.getData().clear();
        recordAdapter.notifyDataSetChanged();
        recordAdapter.setEnableLoadMore(false);
        onRefresh();
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // The same page size is used for every page, so page numbers map onto stable offsets.
        mPresenter.loadReadingRecords(pageSize, pageNo);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("浏览历史");
        initRecyclerView();
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request. On failure, dismissLoading undoes it so the
        // next attempt asks for the same page.
        pageNo += 1;
        mPresenter.loadReadingRecords(pageSize, pageNo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 2 is the item added in onCreateOptionsMenu. Nothing is requested while the list is
        // empty.
        if (item.getItemId() == 2) {
            //清空按钮
            if (!recordAdapter.getData().isEmpty()) {
                mPresenter.loadReadingSummary();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showReadRecords(List<BookRecordBean> records) {
        // On page 1 the old items are cleared before addData runs, so a refresh replaces the list
        // rather than appending to it. An empty first page switches to the empty state.
        if (pageNo == 1) {
            //刷新结束
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            recordAdapter.getData().clear();
            if (records.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            recordAdapter.loadMoreComplete();
        }
        // Example: 12 records with pageSize 20 marks the last page and turns load-more off.
        // Exactly 20 records keeps it on, even if the next page turns out empty.
        if (records.size() < pageSize) {
            //到底了
            recordAdapter.setEnableLoadMore(false);
        } else {
            recordAdapter.setEnableLoadMore(true);
        }
        recordAdapter.addData(records);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 2, 0, "清空").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reading_record;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissLoading() {
        // loadMoreFail runs for every failure, including page 1, and only afterwards does the page
        // check decide the rest.
        recordAdapter.loadMoreFail();
        if (pageNo == 1) {
            //刷新结束
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            recordAdapter.setEnableLoadMore(false);
        } else {
            // The failed page is not counted, so the next load-more retries it.
            pageNo -= 1;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This fills recordAdapter and mPresenter. initRecyclerView dereferences recordAdapter, so
        // injection must have run before initData.
        DaggerReadingRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

}
