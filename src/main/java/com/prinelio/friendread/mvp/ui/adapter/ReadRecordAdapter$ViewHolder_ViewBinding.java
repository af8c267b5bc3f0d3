/*
 * Connects ReadRecordAdapter.ViewHolder's two text fields to views found by id in a row layout,
 * and releases them again; construction must come before a single unbind call.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class ReadRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadRecordAdapter.ViewHolder target;

  @UiThread
  public ReadRecordAdapter$ViewHolder_ViewBinding(ReadRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, so the
    // field is never left silently null.
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.tvReadTime = null;
  }
}
