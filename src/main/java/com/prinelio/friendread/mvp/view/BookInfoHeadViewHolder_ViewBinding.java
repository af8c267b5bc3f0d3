/*
 * Connects BookInfoHeadViewHolder's annotated fields to the views of an inflated layout and later
 * detaches them. The constructor resolves each id in the source view and casts it to the field's
 * type, while unbind nulls the same fields so the holder no longer references those views. The
 * holder and this binding share the ten fields, and unbind may run only once per binding.
 */
package com.prinelio.friendread.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.StarBar;

public class BookInfoHeadViewHolder_ViewBinding implements Unbinder {
  private BookInfoHeadViewHolder target;

  /**
   * Every listed id is required: if the layout lacks one or it has another type, the lookup
   * throws, so both head layouts must contain all ten ids. The description string names the field
   * in that error.
   */
  @UiThread
  public BookInfoHeadViewHolder_ViewBinding(BookInfoHeadViewHolder target, View source) {
    this.target = target;

    target.bookCoverBg = Utils.findRequiredViewAsType(source, R.id.book_cover_bg, "field 'bookCoverBg'", ImageView.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.bookScoreStar = Utils.findRequiredViewAsType(source, R.id.book_score_star, "field 'bookScoreStar'", StarBar.class);
    target.tvBookScoreStar = Utils.findRequiredViewAsType(source, R.id.tv_book_score_star, "field 'tvBookScoreStar'", TextView.class);
    target.bookCategory = Utils.findRequiredViewAsType(source, R.id.book_category, "field 'bookCategory'", TextView.class);
    target.bookLine = Utils.findRequiredViewAsType(source, R.id.book_line, "field 'bookLine'", TextView.class);
    target.bookAuthor = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'bookAuthor'", TextView.class);
    target.tvNumberCollect = Utils.findRequiredViewAsType(source, R.id.tv_number_collect, "field 'tvNumberCollect'", TextView.class);
    target.tvNumberHaveRead = Utils.findRequiredViewAsType(source, R.id.tv_number_have_read, "field 'tvNumberHaveRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind hit the null check and throw instead
    // of silently repeating.
    BookInfoHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared; rootView and mContext in the holder stay set.
    target.bookCoverBg = null;
    target.bookCover = null;
    target.bookTitle = null;
    target.bookScoreStar = null;
    target.tvBookScoreStar = null;
    target.bookCategory = null;
    target.bookLine = null;
    target.bookAuthor = null;
    target.tvNumberCollect = null;
    target.tvNumberHaveRead = null;
  }
}
