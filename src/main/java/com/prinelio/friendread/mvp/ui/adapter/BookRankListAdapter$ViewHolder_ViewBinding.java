/*
 * Wires the five view fields of the ranking row holder to child views by resource id, and clears
 * them on unbind. The content-type slot is cast to QMUIRoundButton, and the other four to
 * ImageView or TextView. Any id missing from the row layout, or any view of the wrong class, makes
 * the constructor throw. Unbind may run only once, because it drops the target before nulling the
 * fields.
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

public class BookRankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookRankListAdapter.ViewHolder target;

  @UiThread
  public BookRankListAdapter$ViewHolder_ViewBinding(BookRankListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRankListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
  }
}
