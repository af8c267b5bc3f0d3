/*
 * Shows the wallet balances and a paged list of finance records. Both are loaded through the
 * presenter, which answers through the WalletView2 callbacks. A refresh, from initData or from a
 * pull, resets pageNum to 1 and asks for the balances and the first page; the adapter's load-more
 * asks for the next page. The shared pageNum tells each reply or error which page it belongs to,
 * so the first page replaces the list and later pages append to it. Load-more stays off until a
 * full page has arrived.
 */
package com.prinelio.friendread.mvp.ui.wallet;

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
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.contract.WalletView2;
import com.prinelio.friendread.di.component.DaggerMyWalletComponent;
import com.prinelio.friendread.mvp.presenter.MyWalletPresenter;
import com.prinelio.friendread.mvp.ui.adapter.XiQuOrderAdapter;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

/**
 * 我的钱包: the gold and money balances and the paged list of gold and money records.
 */
@Route(path = "/tingshuo/activity/user_my_wallet", extras = 1)
public class MyWalletActivity extends BaseActivity<MyWalletPresenter>
        implements WalletView2, QMUIPullRefreshLayout.OnPullListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the records shown in rv_content; every finance reply below either replaces or extends
     * its data.
     */
    XiQuOrderAdapter xiQuOrderAdapter;

    private TextView tvGoldBalanceNumber;
    private TextView tvBalanceNumber;
    private TextView tvTotalEarnNumber;
    private RefreshLayout rvResultSmartTips;
    private TSPullRefreshLayout pullToRefresh;

    /**
     * Page of the latest request, counted from 1; showWalletFinance and showWalletError read it to
     * tell a refresh reply from a load-more reply.
     */
    private int pageNum = 1;
    /**
     * Records asked for per page; a reply with fewer than this many means there is no next page.
     */
    private int pageSize = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyWalletComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的钱包");
        tvGoldBalanceNumber = findViewById(R.id.tv_gold_balance_number);
        tvBalanceNumber = findViewById(R.id.tv_balance_number);
        tvTotalEarnNumber = findViewById(R.id.tv_total_earn_number);
        rvResultSmartTips = findViewById(R.id.rv_result_smart_tips);
        pullToRefresh = findViewById(R.id.pull_to_refresh);
        pullToRefresh.setOnPullListener(this);

        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        xiQuOrderAdapter.bindToRecyclerView(rvContent);
        xiQuOrderAdapter.setOnLoadMoreListener(this, rvContent);
        // Off until a reply shows more pages may exist, so the still-empty list cannot ask for
        // page 2 before page 1 has answered.
        xiQuOrderAdapter.setEnableLoadMore(false);

        // The first load runs exactly as a pull-to-refresh would.
        onRefresh();
    }

    @Override
    public void showWalletInfo(WalletInfoBean bean) {
        tvGoldBalanceNumber.setText(bean.getUserCoin());
        tvBalanceNumber.setText(bean.getUser_rmb());
        tvTotalEarnNumber.setText(bean.getHistory_rmb());
    }

    /**
     * Example with pageSize 20: a first page of 20 records enables load-more, and a later page of
     * 7 appends and turns it off.
     */
    @Override
    public void showWalletFinance(List<WalletFinanceBean> beans) {
        if (pageNum == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            // showContent comes first so that an earlier error or empty state is cleared;
            // showEmpty then covers the list when the first page has no records.
            xiQuOrderAdapter.replaceData(beans);
            if (beans.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            xiQuOrderAdapter.loadMoreComplete();
            xiQuOrderAdapter.addData(beans);
        }
        // A short page is the last one.
        xiQuOrderAdapter.setEnableLoadMore(beans.size() >= pageSize);
    }

    @Override
    public void showWalletError() {
        // A failed refresh replaces the list with the error state; a failed later page keeps the
        // records already shown.
        if (pageNum == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
        } else {
            // The failed page is asked again on retry.
            pageNum--;
            // Example: page 3 fails, pageNum drops back to 2, and the next onLoadMoreRequested
            // raises it to 3 again.
            xiQuOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the requests, so their replies take the first-page branch.
        pageNum = 1;
        mPresenter.loadWalletInfo();
        mPresenter.loadFinanceRecords(pageNum, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the reply and any error see the page that was asked for.
        pageNum++;
        mPresenter.loadFinanceRecords(pageNum, pageSize);
    }

    /**
     * Required by the pull listener; the pull's movement needs no handling here.
     */
    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
