/*
 * Binds the login phone-entry activity's views to its fields and routes clicks on the send-SMS
 * button to the activity's onViewClicked. The constructor must run after the layout is inflated,
 * since every lookup is required and fails when an id is absent or of the wrong type. unbind
 * reverses the binding and may run only once.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class LoginInputPhoneActivity_ViewBinding implements Unbinder {
  private LoginInputPhoneActivity target;

  /**
   * Kept separately because unbind nulls target.btnSendSms before it detaches the click listener,
   * so this is the only remaining handle on that view.
   */
  private View btnSendSmsView;

  @UiThread
  public LoginInputPhoneActivity_ViewBinding(final LoginInputPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextInputEditText.class);
    target.btnLoginQq = Utils.findRequiredViewAsType(source, R.id.btn_login_qq, "field 'btnLoginQq'", AppCompatImageButton.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    // The message names both the field and the method, so a missing view reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", Button.class);
    btnSendSmsView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutFoot = Utils.findRequiredViewAsType(source, R.id.layout_foot_other_login_type, "field 'layoutFoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvPhone = null;
    target.btnLoginQq = null;
    target.tvUserAgreement = null;
    target.btnSendSms = null;
    target.layoutFoot = null;

    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
  }
}
