/*
 * Wires the four view fields of the horizontal book holder (cover, name, author, audio flag) to
 * child views by resource id, and clears them on unbind. Each lookup throws at once when the view
 * is missing or has the wrong type. The field ivFlagHear is filled from the iv_flag_type_hear id.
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

public class BookList3plus4Adapter$BaseBookInfoHViewHolder_ViewBinding implements Unbinder {
  private BookList3plus4Adapter.BaseBookInfoHViewHolder target;

  @UiThread
  public BookList3plus4Adapter$BaseBookInfoHViewHolder_ViewBinding(BookList3plus4Adapter.BaseBookInfoHViewHolder target,
      View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.ivFlagHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagHear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookList3plus4Adapter.BaseBookInfoHViewHolder target = this.target;
    // Guards against a second unbind; bindings can be cleared only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.ivFlagHear = null;
  }
}
