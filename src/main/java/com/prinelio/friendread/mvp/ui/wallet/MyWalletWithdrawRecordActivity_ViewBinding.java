/*
 * Binds the four view fields of MyWalletWithdrawRecordActivity to views in the given layout by id:
 * title, list, result-tip layout and pull-to-refresh. No click handlers are wired here; the
 * activity sets its listeners itself in initRecyclerView. unbind nulls the four fields once and
 * throws if it is called again.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class MyWalletWithdrawRecordActivity_ViewBinding implements Unbinder {
  private MyWalletWithdrawRecordActivity target;

  @UiThread
  public MyWalletWithdrawRecordActivity_ViewBinding(MyWalletWithdrawRecordActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletWithdrawRecordActivity target = this.target;
    // The target was nulled by an earlier unbind, so clearing a second time is refused with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvContent = null;
    target.rvResultSmartTips = null;
    target.pullToRefresh = null;
  }
}
