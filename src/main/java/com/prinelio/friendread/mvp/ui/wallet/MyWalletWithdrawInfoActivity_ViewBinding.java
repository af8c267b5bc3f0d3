/*
 * Binds MyWalletWithdrawInfoActivity's nine view fields to views in the given layout by id, and
 * routes the btn_know click to the no-argument onViewClicked. The button view is kept in a field
 * so that unbind can remove its listener. unbind then nulls every field it set and may run only
 * once.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class MyWalletWithdrawInfoActivity_ViewBinding implements Unbinder {
  private MyWalletWithdrawInfoActivity target;

  private View btnKnowView;

  @UiThread
  public MyWalletWithdrawInfoActivity_ViewBinding(final MyWalletWithdrawInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Uses the untyped lookup because the field is a plain View whose background is the only thing
    // changed.
    target.lineStep2 = Utils.findRequiredView(source, R.id.line_step_2, "field 'lineStep2'");
    target.ivIconSetp2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_setp_2, "field 'ivIconSetp2'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", AppCompatTextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", AppCompatTextView.class);
    target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tvWithdrawType'", AppCompatTextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", AppCompatTextView.class);
    target.tvServeTip = Utils.findRequiredViewAsType(source, R.id.tv_serve_tip, "field 'tvServeTip'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_know, "method 'onViewClicked'");
    btnKnowView = view;
    // The listener captures the final target parameter rather than the field, so it keeps reaching
    // the activity until unbind removes it below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletWithdrawInfoActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.lineStep2 = null;
    target.ivIconSetp2 = null;
    target.tvStatus = null;
    target.tvStatusTime = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawType = null;
    target.tvWithdrawAccount = null;
    target.tvServeTip = null;

    // Clearing the listener releases the anonymous class and the activity it captured.
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}
