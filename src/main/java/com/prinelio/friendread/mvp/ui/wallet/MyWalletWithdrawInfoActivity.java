/*
 * Shows one withdrawal record, passed in the launching intent, as a two-step progress screen.
 * initData reads the parcelable stored under bean_data and closes the screen if it is absent;
 * otherwise it fills in the status, amount, account and payout channel. Status codes 2 and 3 mark
 * the second step as reached: its line and icon are tinted and the update time is shown. Any other
 * status shows the expected time and a service tip instead. The single button only closes the
 * screen, and the loading callbacks do nothing.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.di.component.DaggerMyWalletWithdrawInfoComponent;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawInfoPresenter;
import com.prinelio.friendread.utils.TimeUtils;
import com.prinelio.friendread.contract.IdleView;

/**
 * 提现详情
 */
@Route(path = "/tingshuo/activity/user_wallet_withdraw_info", extras = 1)
public class MyWalletWithdrawInfoActivity extends BaseActivity<MyWalletWithdrawInfoPresenter> implements IdleView {

  // 提现记录对象
  private WithdrawRecordBean withdrawRecord;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.iv_icon_setp_2)
  AppCompatImageView ivIconSetp2;
  @BindView(R.id.line_step_2)
  View lineStep2;
  @BindView(R.id.tv_status)
  AppCompatTextView tvStatus;
  @BindView(R.id.tv_status_time)
  AppCompatTextView tvStatusTime;
  @BindView(R.id.tv_withdraw_money)
  AppCompatTextView tvWithdrawMoney;
  @BindView(R.id.tv_withdraw_type)
  AppCompatTextView tvWithdrawType;
  @BindView(R.id.tv_withdraw_account)
  AppCompatTextView tvWithdrawAccount;
  @BindView(R.id.tv_serve_tip)
  AppCompatTextView tvServeTip;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_my_wallet_withdraw_info;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMyWalletWithdrawInfoComponent
      .builder()
      .appComponent(appComponent)
      .activity(this)
      .build()
      .inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarTitle.setText("我要提现");

    // 提现记录 bean
    withdrawRecord = getIntent().getParcelableExtra("bean_data");

    // With no record there is nothing to show, so the activity finishes and returns before any
    // view text is set.
    if (withdrawRecord == null) {
      finish();
      return;
    }

    showWithdrawRecord(withdrawRecord);
  }

  /**
   * 提现详情
   */
  private void showWithdrawRecord(WithdrawRecordBean recordBean) {
    tvStatus.setText(recordBean.getOrder_status_name());
    // Appends 元 to the string form of the money value as returned by the bean.
    tvWithdrawMoney.setText(recordBean.getOrder_money() + "元");
    tvWithdrawAccount.setText(recordBean.getOrder_account());
    // Type 1 shows 微信; every other value, unknown ones included, shows 支付宝.
    tvWithdrawType.setText(recordBean.getOrder_type() == 1 ? "微信" : "支付宝");

    // Statuses 2 and 3 are handled alike: the second step is drawn as reached, and update_time is
    // shown rather than expect_time.
    if (recordBean.getOrder_status() == 2 || recordBean.getOrder_status() == 3) {
      lineStep2.setBackgroundResource(R.color.blue_00cec3);
      tvStatusTime.setText(TimeUtils.format(recordBean.getUpdate_time()));
      tvServeTip.setVisibility(View.GONE);

      // Drawable.setTint exists only from API 21, so on older devices the icon keeps its default
      // colour while the line is still recoloured.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ivIconSetp2.getDrawable().setTint(Color.parseColor("#00CEC3"));
      }
    } else {
      // For every status other than 2 and 3, the tip stays visible and the expected time is shown.
      tvStatusTime.setText(TimeUtils.format(recordBean.getExpect_time()));
      tvServeTip.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Bound to btn_know by the view binding; it takes no view argument because only one button is
   * wired.
   */
  @OnClick(R.id.btn_know)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    // Throws on a null message before the snackbar is shown.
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
}
