/*
 * Connects a MyWalletWithdrawActivity to its inflated layout. The constructor looks up five views
 * by id and stores them in the activity's fields, then wires the withdraw and gold-to-rmb buttons
 * to the activity's onViewClicked. It keeps both button views so that unbind can later detach
 * their listeners. unbind reverses all of this exactly once; a second call throws.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.NoScrollRecyclerView;

public class MyWalletWithdrawActivity_ViewBinding implements Unbinder {
  private MyWalletWithdrawActivity target;

  /**
   * Held only so unbind can clear its listener; no activity field is set for this button here.
   */
  private View btnWithdrawView;

  private View btnGold2RmbView;

  @UiThread
  public MyWalletWithdrawActivity_ViewBinding(final MyWalletWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent from the
    // layout or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvGoldBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_balance_number, "field 'tvGoldBalanceNumber'", AppCompatTextView.class);
    target.tvTotalEarnNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_number, "field 'tvTotalEarnNumber'", AppCompatTextView.class);
    target.tvBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_balance_number, "field 'tvBalanceNumber'", AppCompatTextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    btnWithdrawView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap does not start two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons pass the clicked view, so onViewClicked must tell them apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gold_2_rmb, "method 'onViewClicked'");
    btnGold2RmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletWithdrawActivity target = this.target;
    // Copying target to a local and nulling the field first makes any later unbind fail at this
    // check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvGoldBalanceNumber = null;
    target.tvTotalEarnNumber = null;
    target.tvBalanceNumber = null;
    target.rvData = null;

    // Removing the listeners drops the anonymous classes' hold on the activity they captured.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnGold2RmbView.setOnClickListener(null);
    btnGold2RmbView = null;
  }
}
