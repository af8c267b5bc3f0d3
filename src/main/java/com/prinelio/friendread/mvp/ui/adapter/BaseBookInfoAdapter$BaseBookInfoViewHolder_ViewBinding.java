/*
 * Connects a BaseBookInfoViewHolder to its cover image, title, author and a flag image. The
 * constructor finds each view by id in the item view and casts it to the field's type, and unbind
 * sets all four fields back to null.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class BaseBookInfoAdapter$BaseBookInfoViewHolder_ViewBinding implements Unbinder {
  private BaseBookInfoAdapter.BaseBookInfoViewHolder target;

  @UiThread
  public BaseBookInfoAdapter$BaseBookInfoViewHolder_ViewBinding(
      BaseBookInfoAdapter.BaseBookInfoViewHolder target, View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    // Because this view is required, the id iv_flag_type_hear must exist in every layout this
    // holder inflates, including any custom layout passed to BaseBookInfoAdapter.
    target.ivFlagHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagHear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBookInfoAdapter.BaseBookInfoViewHolder target = this.target;
    // The first unbind already dropped the target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.ivFlagHear = null;
  }
}
