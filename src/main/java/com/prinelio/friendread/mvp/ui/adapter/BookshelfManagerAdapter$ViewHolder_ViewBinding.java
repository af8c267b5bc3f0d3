/*
 * Binds the five view fields of a BookshelfManagerAdapter.ViewHolder to the views with matching
 * ids in a source view, and clears them on unbind(). Each lookup fails if the id is missing or the
 * view has a different class. unbind() clears the stored holder first, so calling it twice throws
 * IllegalStateException instead of clearing again.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class BookshelfManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookshelfManagerAdapter.ViewHolder target;

  @UiThread
  public BookshelfManagerAdapter$ViewHolder_ViewBinding(BookshelfManagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagType = Utils.findRequiredViewAsType(source, R.id.iv_flag_type, "field 'ivFlagType'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    // The check mark must be an AppCompatImageView in the layout, matching the field's type.
    target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'ivCheckStatus'", AppCompatImageView.class);
    target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookshelfManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.ivFlagType = null;
    target.tvBookName = null;
    target.ivCheckStatus = null;
    target.layoutBook = null;
  }
}
