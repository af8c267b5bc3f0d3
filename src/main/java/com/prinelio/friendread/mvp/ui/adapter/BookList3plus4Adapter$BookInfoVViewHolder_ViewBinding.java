/*
 * Wires the nine view fields of the vertical book holder to child views of its item view by
 * resource id, and clears them on unbind. There are three ImageViews, three TextViews and three
 * QMUIRoundButtons. Each lookup throws as soon as an id is absent from the row layout or its view
 * is not of the field's type. So the layout used for this holder must contain all nine ids. Unbind
 * drops the target first and then nulls every field. A second unbind throws because the target is
 * already gone.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BookList3plus4Adapter$BookInfoVViewHolder_ViewBinding implements Unbinder {
  private BookList3plus4Adapter.BookInfoVViewHolder target;

  @UiThread
  public BookList3plus4Adapter$BookInfoVViewHolder_ViewBinding(BookList3plus4Adapter.BookInfoVViewHolder target,
      View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    // The content type, score and status slots are round buttons, so the layout must declare these
    // ids with that widget class or the cast fails.
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
    target.tvBookContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_content_number, "field 'tvBookContentNumber'", QMUIRoundButton.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookList3plus4Adapter.BookInfoVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.ivFlagTypeHear = null;
    target.ivNew = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
    target.tvBookContentNumber = null;
    target.tvBookStatus = null;
  }
}
