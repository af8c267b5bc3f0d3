/*
 * Binds the gold exchange activity's six views to its fields. Clicks and pull events are wired by
 * the activity itself, so no listeners are registered or held here. Each lookup is required and
 * type-checked, failing in the constructor when the layout lacks an id. unbind nulls the fields
 * once and throws if repeated.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class GoldExchangeActivity_ViewBinding implements Unbinder {
  private GoldExchangeActivity target;

  @UiThread
  public GoldExchangeActivity_ViewBinding(GoldExchangeActivity target, View source) {
    // Storing the activity here is what unbind later checks and clears to detect a second call.
    this.target = target;

    // Each assignment writes straight into the activity's package-private fields, which is why
    // this class shares the activity's package.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvExchangeGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gold_number, "field 'tvExchangeGoldNumber'", TextView.class);
    target.tvExchangeRmbNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_rmb_number, "field 'tvExchangeRmbNumber'", TextView.class);
    target.btnGold2Rmb = Utils.findRequiredViewAsType(source, R.id.btn_gold_2_rmb, "field 'btnGold2Rmb'", Button.class);
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvExchangeGoldNumber = null;
    target.tvExchangeRmbNumber = null;
    target.btnGold2Rmb = null;
    target.rvResultSmartTips = null;
    target.pullToRefresh = null;
  }
}
