/*
 * Connects the fragment's path label, back label and list fields to views in its layout by id, and
 * sets them back to null on unbind.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class FileCategoryFragment_ViewBinding implements Unbinder {
  private FileCategoryFragment target;

  @UiThread
  public FileCategoryFragment_ViewBinding(FileCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another type, so a mismatched layout fails at bind time.
    target.fileCategoryTvPath = Utils.findRequiredViewAsType(source, R.id.file_category_tv_path, "field 'fileCategoryTvPath'", TextView.class);
    target.fileCategoryTvBackLast = Utils.findRequiredViewAsType(source, R.id.file_category_tv_back_last, "field 'fileCategoryTvBackLast'", TextView.class);
    target.fileCategoryRvContent = Utils.findRequiredViewAsType(source, R.id.file_category_rv_content, "field 'fileCategoryRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCategoryFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views from the destroyed layout.
    target.fileCategoryTvPath = null;
    target.fileCategoryTvBackLast = null;
    target.fileCategoryRvContent = null;
  }
}
