/*
 * Fills the four view fields that CommonBookListFragment needs from its inflated layout and clears
 * them again on unbind. No click listeners are set here, so unbinding only nulls the fields.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.widget.RefreshLayout;

public class CommonBookListFragment_ViewBinding implements Unbinder {
  private CommonBookListFragment target;

  @UiThread
  public CommonBookListFragment_ViewBinding(CommonBookListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", RefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", QMUIPullRefreshLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.btn_back_top, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBookListFragment target = this.target;
    // Calling unbind twice throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these views until a new binding is made.
    target.rvContent = null;
    target.layoutStatus = null;
    target.refreshLayout = null;
    target.floatingActionButton = null;
  }
}
