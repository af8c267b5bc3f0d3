/*
 * Looks up the text, lock icon and card views of a cache chapter row by id, stores them in the
 * holder and nulls them on unbind. Each lookup fails at once if its id or view type does not match
 * the layout.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class BookCacheViewHolder_ViewBinding implements Unbinder {
  private BookCacheViewHolder target;

  @UiThread
  public BookCacheViewHolder_ViewBinding(BookCacheViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCacheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.tvContent = null;
    target.ivLock = null;
    target.cvContent = null;
  }
}
