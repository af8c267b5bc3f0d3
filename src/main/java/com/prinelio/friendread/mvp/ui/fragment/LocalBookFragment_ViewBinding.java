/*
 * Looks up the fragment's book list and status layout by id when bound, and sets both fields to
 * null on unbind.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class LocalBookFragment_ViewBinding implements Unbinder {
  private LocalBookFragment target;

  @UiThread
  public LocalBookFragment_ViewBinding(LocalBookFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.localBookRvContent = Utils.findRequiredViewAsType(source, R.id.local_book_rv_content, "field 'localBookRvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalBookFragment target = this.target;
    // Clearing target here makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the fragment does not hold a destroyed layout.
    target.localBookRvContent = null;
    target.refreshLayout = null;
  }
}
