/*
 * Shows the password-setting step for a phone number passed in the intent extra "k_phone" and
 * masks that number on screen. It forwards the SMS-code request, and the code-plus-password
 * submission, to the injected RegisterPresenter. The presenter calls back through the TimerView
 * and view methods: showCountdown updates the send-code label and stopCountdown re-enables it.
 * startCountdown, killMyself and an empty phone all end in finish, which first dismisses the
 * loading dialog.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.contract.TimerView;
import com.prinelio.friendread.di.component.DaggerRegisterComponent;
import com.prinelio.friendread.di.component.RegisterComponent;
import com.prinelio.friendread.mvp.presenter.RegisterPresenter;
import com.prinelio.friendread.utils.FastClickGuard;

@Route(path = "/tingshuo/activity/register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements TimerView {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.et_input_code)
  AppCompatEditText etInputCode;
  @BindView(R.id.tv_send_code)
  TextView tvSendCode;
  @BindView(R.id.et_input_password)
  TextInputEditText etInputPassword;
  @BindView(R.id.btn_login)
  Button btnLogin;
  @BindView(R.id.tv_phone)
  AppCompatTextView tvPhone;

  private String phone;
  private QMUITipDialog loadingDialog;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_register;
  }

  /**
   * For numbers longer than ten characters, the four characters at index 3 to 6 are swapped for
   * asterisks, e.g. "13812345678" gives "138****5678". replace swaps every occurrence of that run,
   * and shorter numbers leave tvPhone untouched.
   */
  private void showMaskedPhone() {
    toolbarTitle.setText("修改密码");
    if (!TextUtils.isEmpty(phone) && phone.length() > 10) {
      String masked = phone.replace(phone.substring(3, 7), "****");
      tvPhone.setText(masked);
    }
  }

  @Override
  public void startCountdown() {
    finish();
  }

  @Override
  public void stopCountdown() {
    tvSendCode.setClickable(true);
    tvSendCode.setText("获取验证码");
  }

  @Override
  public void showCountdown(Long s) {
    // Values below 2 restore the label instead of showing a count: with s = 5 the label reads
    // "获取验证码(5)", and at s = 1 it returns to "获取验证码" and becomes clickable again.
    if (s < 2L) {
      stopCountdown();
      return;
    }
    tvSendCode.setText("获取验证码(" + s + ")");
  }

  @Override
  public void finish() {
    // Dismissing before super.finish keeps the dialog from outliving its window, and nulling it
    // makes a later showLoading build a new one.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    super.finish();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    phone = getIntent().getStringExtra("k_phone");
    // Without a phone number nothing on this screen can work, so it closes and returns before
    // showMaskedPhone.
    if (TextUtils.isEmpty(phone)) {
      finish();
      return;
    }
    showMaskedPhone();
  }

  @OnClick({R.id.btn_login, R.id.tv_send_code})
  public void onViewClicked(View view) {
    // Clicks rejected by FastClickGuard.isFastClick are ignored, on top of the binding's own
    // debouncing.
    if (FastClickGuard.isFastClick()) return;
    switch (view.getId()) {
      case R.id.btn_login: {
        DeviceUtils.hideSoftKeyboard(this, getCurrentFocus());
        mPresenter.register(phone, etInputCode.getText().toString(), etInputPassword.getText().toString());
      }
      break;
      case R.id.tv_send_code: {
        // The label stays unclickable until stopCountdown runs, which blocks repeat code requests
        // while one is pending or counting down.
        tvSendCode.setClickable(false);
        mPresenter.sendSmsCode(phone, true);
      }
      break;
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    RegisterComponent.Builder builder = DaggerRegisterComponent.builder();
    builder.appComponent(appComponent);
    builder.module(this);
    builder.build().injectActivity(this);
  }

  @Override
  public void showLoading() {
    // The dialog is built once and reused; hideLoading only dismisses it.
    if (null == loadingDialog) {
      QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
      tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
      loadingDialog = tipDialogBuilder.create(false);
    }
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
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
}
