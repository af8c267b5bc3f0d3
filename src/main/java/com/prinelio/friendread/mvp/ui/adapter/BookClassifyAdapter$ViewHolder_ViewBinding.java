/*
 * Binds the cover, name and count views of a BookClassifyAdapter.ViewHolder by id from the row
 * view. If a view is missing or has the wrong type, binding fails with a message naming the field.
 * unbind clears the three fields.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class BookClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookClassifyAdapter.ViewHolder target;

  @UiThread
  public BookClassifyAdapter$ViewHolder_ViewBinding(BookClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivCover is looked up as an AppCompatImageView, so the view with id iv_cover must be one or a
    // subclass of it.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassifyAdapter.ViewHolder target = this.target;
    // The first call nulled target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
