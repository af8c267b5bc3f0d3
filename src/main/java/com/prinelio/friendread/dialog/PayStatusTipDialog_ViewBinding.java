/*
 * Connects PayStatusTipDialog's annotated fields and click handler to views in its layout, and
 * later detaches them. The constructor looks up each id under the source view, stores the views on
 * the target and routes btn_ok clicks to onViewClicked. unbind reverses that, once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PayStatusTipDialog_ViewBinding implements Unbinder {
  private PayStatusTipDialog target;

  private View btnOkView;

  @UiThread
  public PayStatusTipDialog_ViewBinding(PayStatusTipDialog target) {
    // Uses the dialog window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusTipDialog_ViewBinding(final PayStatusTipDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", QMUIRoundButton.class);
    btnOkView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivPayStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_status_icon, "field 'ivPayStatusIcon'", AppCompatImageView.class);
    target.tvPayStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_title, "field 'tvPayStatusTitle'", TextView.class);
    target.tvPayStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_tip, "field 'tvPayStatusTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatusTipDialog target = this.target;
    // A second unbind fails fast because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.ivPayStatusIcon = null;
    target.tvPayStatusTitle = null;
    target.tvPayStatusTip = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
