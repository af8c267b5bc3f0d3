/*
 * Shows the user's gold coin balance and its estimated cash value, reloads them by
 * pull-to-refresh, and submits an exchange through the injected GoldExchangePresenter. initData
 * wires the pull listener and the button, then triggers the first load. The presenter answers
 * through WalletInfoView callbacks: showWalletInfo fills the numbers, onLoadFinished ends the
 * refresh indicators, and onWalletUpdated confirms success and closes the screen.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.contract.WalletInfoView;
import com.prinelio.friendread.di.component.DaggerGoldExchangeComponent;
import com.prinelio.friendread.di.component.GoldExchangeComponent;
import com.prinelio.friendread.mvp.presenter.GoldExchangePresenter;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

@Route(path = "/tingshuo/activity/user_wallet_gold_exchange")
/**
 * 金币兑换界面
 */
public class GoldExchangeActivity extends BaseActivity<GoldExchangePresenter> implements WalletInfoView, QMUIPullRefreshLayout.OnPullListener {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.tv_exchange_gold_number)
  TextView tvExchangeGoldNumber;
  @BindView(R.id.tv_exchange_rmb_number)
  TextView tvExchangeRmbNumber;
  @BindView(R.id.btn_gold_2_rmb)
  Button btnGold2Rmb;
  @BindView(R.id.rv_result_smart_tips)
  RefreshLayout rvResultSmartTips;
  @BindView(R.id.pull_to_refresh)
  TSPullRefreshLayout pullToRefresh;

  private QMUITipDialog loadingDialog;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_gold_exchange;
  }

  @Override
  public void onWalletUpdated() {
    showMessage("兑换成功");
    killMyself();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarTitle.setText("金币兑换");
    pullToRefresh.setOnPullListener(this);
    // The check reads the displayed balance text, so an exchange is refused only when the label
    // shows exactly "0"; any other text, including "0.0", goes to submitExchange.
    btnGold2Rmb.setOnClickListener(view -> {
      if (TextUtils.equals(tvExchangeGoldNumber.getText().toString(), "0")) {
        showMessage("无可兑换金币！");
        return;
      }
      mPresenter.submitExchange();
    });
    // The first load runs through the same path as a pull, so both share the presenter's result
    // callbacks.
    onRefresh();
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void onRefresh() {
    mPresenter.loadWalletInfo();
  }

  /**
   * Both drag callbacks are required by OnPullListener but need no action here.
   */
  @Override
  public void onMoveRefreshView(int offset) {

  }

  @Override
  public void onMoveTarget(int offset) {

  }

  @Override
  public void onLoadFinished() {
    // Ends both the pull spinner and the RefreshLayout's loading state; showWalletInfo also ends
    // the pull spinner and switches the RefreshLayout to its content.
    pullToRefresh.finishRefresh();
    rvResultSmartTips.stopLoading();
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    GoldExchangeComponent.GoldExchangeComponentBuilder builder = DaggerGoldExchangeComponent.builder();
    builder.appComponent(appComponent);
    builder.module(this);
    builder.build().injectGoldExchangeActivity(this);
  }

  @Override
  public void showLoading() {
    // The dialog is created on first use and kept for reuse; hideLoading dismisses it but does not
    // discard it.
    if (null == loadingDialog) {
      QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
      tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
      loadingDialog = tipDialogBuilder.create(false);
    }
    loadingDialog.show();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void showWalletInfo(WalletInfoBean data) {
    pullToRefresh.finishRefresh();
    rvResultSmartTips.showContent();
    // Concatenating with an empty string turns the coin value into text whatever its type. The
    // budget is placed before the currency sign, e.g. a budget of 12.5 shows "预计兑换12.5￥".
    tvExchangeGoldNumber.setText(data.getUser_coin()+"");
    tvExchangeRmbNumber.setText(String.format("预计兑换%s￥", data.getBudget()));
  }
}
