/*
 * Wires the four reward TextViews of an order-list row holder to views found by id in a source
 * view, and clears them again on unbind. The constructor must run first, and unbind works only
 * once, because it nulls the stored target and a second call throws IllegalStateException.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class XiQuOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XiQuOrderAdapter.ViewHolder target;

  @UiThread
  public XiQuOrderAdapter$ViewHolder_ViewBinding(XiQuOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType stops binding with an error naming the field when the id is absent or
    // the view has another type, so a row layout lacking any of these ids cannot be bound.
    target.tvRewardType = Utils.findRequiredViewAsType(source, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
    target.tvRewardDec = Utils.findRequiredViewAsType(source, R.id.tv_reward_dec, "field 'tvRewardDec'", AppCompatTextView.class);
    target.tvRewardTime = Utils.findRequiredViewAsType(source, R.id.tv_reward_time, "field 'tvRewardTime'", TextView.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiQuOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvRewardType = null;
    target.tvRewardDec = null;
    target.tvRewardTime = null;
    target.tvRewardCoin = null;
  }
}
