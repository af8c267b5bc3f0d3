/*
 * Binds every view field of a BookSearchAdapter.ViewHolder to the child view with the matching id
 * inside a source view, and later clears them. The constructor fills all eleven fields at once.
 * unbind() drops both the stored holder and each field, so the view tree can be released. Calls
 * must come in this order: constructor, then at most one unbind().
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BookSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind(), and that null is what marks the
   * bindings as cleared.
   */
  private BookSearchAdapter.ViewHolder target;

  /**
   * Each lookup must find the id in source and the view must have the stated class, or binding
   * fails. The quoted string names the field in that failure message.
   */
  @UiThread
  public BookSearchAdapter$ViewHolder_ViewBinding(BookSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.cvH1 = Utils.findRequiredViewAsType(source, R.id.cv_h1, "field 'cvH1'", CardView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    // These three fields have a tv prefix but are looked up as QMUIRoundButton, so the layout must
    // declare them with that class.
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
    target.tvBookContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_content_number, "field 'tvBookContentNumber'", QMUIRoundButton.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", QMUIRoundButton.class);
    target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", ConstraintLayout.class);
  }

  /**
   * The holder is copied to a local and this.target is cleared before the fields are nulled. A
   * second call therefore finds null and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.ivFlagTypeHear = null;
    target.ivNew = null;
    target.cvH1 = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
    target.tvBookContentNumber = null;
    target.tvBookStatus = null;
    target.layoutBook = null;
  }
}
