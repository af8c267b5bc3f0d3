/*
 * Lists the book-coin packs in a pull-to-refresh list and lets the user select one and buy it.
 * initData binds goodsAdapter and starts the first load; a pull repeats the same load. The
 * presenter answers through three callbacks: showVipGoods with the packs, onVipRefresh when a load
 * ends without them, and showVipState with the payment result. Buying needs a login and a selected
 * item. It opens a pay-type dialog, whose confirm button asks the presenter to create the order.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.contract.VipGoodsView;
import com.prinelio.friendread.di.component.DaggerUserVipAndCoinComponent;
import com.prinelio.friendread.dialog.PayStatusTipDialog;
import com.prinelio.friendread.dialog.PayTypeCheckDialog;
import com.prinelio.friendread.mvp.presenter.UserVipPresenter;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的书币: the book-coin packs; buying one creates a book-coin order (goods type 2) through
 * UserVipPresenter and hands it to the pay SDK, as UserVipActivity does for VIP.
 */
@Route(path = "/tingshuo/activity/user/book_coin")
public class MyBookCoinActivity extends BaseActivity<UserVipPresenter>
        implements VipGoodsView, QMUIPullRefreshLayout.OnPullListener {

    /**
     * This field is never assigned in this class, yet initData dereferences it, so it must be set
     * before initData runs. It holds both the list and the current selection.
     */
    UserVipGoodsAdapter goodsAdapter;
    ArrayList<VipGoodsBean> goodsList;

    private TSPullRefreshLayout pullToRefresh;
    /**
     * Holds the pay-result dialog that is on screen, or null when none is. showVipState uses it to
     * keep a second dialog from stacking on the first.
     */
    private PayStatusTipDialog payStatusDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_book_coin;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its module argument and injects its fields.
        // BaseActivity calls this before initData, which relies on goodsAdapter and mPresenter.
        DaggerUserVipAndCoinComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectMyBookCoinActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的书币");
        pullToRefresh = findViewById(R.id.pull_to_refresh);
        pullToRefresh.setOnPullListener(this);

        RecyclerView rvContent = findViewById(R.id.rc_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.bindToRecyclerView(rvContent);
        // A tap only marks the selected position. The order is placed by the commit button, which
        // reads the selection back through getSelectItem.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> goodsAdapter.setSelectPosition(position));
        findViewById(R.id.btn_commit).setOnClickListener(view -> onBuyClick());

        // The first load takes the same path as a pull, so showVipGoods or onVipRefresh ends it.
        onRefresh();
    }

    private void onBuyClick() {
        // A guest is sent to the login screen, and no order is created. The selection is not
        // checked on this path.
        if (!LoginCacheUtil.isAccountLogin()) {
            ARouter.getInstance().build("/tingshuo/activity/login").navigation();
            return;
        }
        // This is null when nothing has been selected, and then the button does nothing.
        VipGoodsBean goods = goodsAdapter.getSelectItem();
        if (goods != null) {
            // Pay type 1 (WeChat), goods type 2 (book coins).
            new PayTypeCheckDialog(this, view -> mPresenter.createOrder(goods.getId(), 1, 2)).show();
        }
    }

    @Override
    public void showVipGoods(List<VipGoodsBean> list) {
        // The spinner stops before the data is swapped in, so it also stops when the list comes
        // back empty.
        pullToRefresh.finishRefresh();
        goodsAdapter.replaceData(list);
    }

    @Override
    public void showVipState(boolean payFinished) {
        // Results that arrive while a dialog is open are dropped. The dismiss listener clears the
        // field, so the next result can show again. The 2 matches the goods type used for loading
        // and ordering.
        if (payStatusDialog == null) {
            payStatusDialog = new PayStatusTipDialog(this, payFinished, 2);
            payStatusDialog.setOnDismissListener(dialog -> payStatusDialog = null);
            payStatusDialog.show();
        }
    }

    @Override
    public void onVipRefresh() {
        // A load that ended without packs only stops the spinner, and the previous list stays
        // shown.
        pullToRefresh.finishRefresh();
    }

    @Override
    public void onRefresh() {
        // Goods type 2 selects the book-coin packs, the same type that createOrder is given.
        mPresenter.loadVipGoods(2);
    }

    /**
     * Both pull-offset callbacks are required by the listener and are left empty.
     */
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
