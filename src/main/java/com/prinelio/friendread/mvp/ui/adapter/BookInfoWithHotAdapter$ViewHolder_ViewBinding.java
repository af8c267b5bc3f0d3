/*
 * Wires the five view fields of the hot-list row holder to child views of its item view by
 * resource id, and clears them again on unbind. The constructor looks up each id inside the given
 * source view and casts it to the field's type. A missing view or one of the wrong type makes
 * ButterKnife's lookup throw at once rather than leave a null field. Once bound, unbind must come
 * before any later binding of the same holder.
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

public class BookInfoWithHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookInfoWithHotAdapter.ViewHolder target;

  @UiThread
  public BookInfoWithHotAdapter$ViewHolder_ViewBinding(BookInfoWithHotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvHotNumber = Utils.findRequiredViewAsType(source, R.id.tv_hot_number, "field 'tvHotNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoWithHotAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer keeps
    // the holder alive.
    this.target = null;

    target.ivBookIcon = null;
    target.ivFlagTypeHear = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvHotNumber = null;
  }
}
