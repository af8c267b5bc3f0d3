/*
 * Binds the import-book screen's views to its ImportBookActivity fields, wires three action views
 * to one click handler, and undoes all of it on unbind. The constructor looks up each required
 * view in the given root, casts it to the field's type and stores it on the target. The select-all
 * checkbox, add button and delete button also get a debouncing listener that forwards the clicked
 * view to onViewClicked. unbind may be called once, after which the activity's bound fields are
 * null.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class ImportBookActivity_ViewBinding implements Unbinder {
  private ImportBookActivity target;

  /**
   * These three keep the clickable views so unbind can detach their listeners after the activity's
   * own fields have been nulled.
   */
  private View viewSelectAll;

  private View viewAddBook;

  private View viewDelete;

  @UiThread
  public ImportBookActivity_ViewBinding(final ImportBookActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'homeTabs'", TabLayout.class);
    target.tabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tabVp'", ViewPager.class);
    // findRequiredView throws if the id is missing from the layout; the view is cast separately
    // because it serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.file_system_cb_selected_all, "field 'fileSystemCbSelectedAll' and method 'onViewClicked'");
    target.fileSystemCbSelectedAll = Utils.castView(view, R.id.file_system_cb_selected_all, "field 'fileSystemCbSelectedAll'", CheckBox.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the view along, so onViewClicked must tell the checkbox and the
        // two buttons apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_system_btn_add_book, "field 'fileSystemBtnAddBook' and method 'onViewClicked'");
    target.fileSystemBtnAddBook = Utils.castView(view, R.id.file_system_btn_add_book, "field 'fileSystemBtnAddBook'", Button.class);
    viewAddBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_system_btn_delete, "field 'fileSystemBtnDelete' and method 'onViewClicked'");
    target.fileSystemBtnDelete = Utils.castView(view, R.id.file_system_btn_delete, "field 'fileSystemBtnDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportBookActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.homeTabs = null;
    target.tabVp = null;
    target.fileSystemCbSelectedAll = null;
    target.fileSystemBtnAddBook = null;
    target.fileSystemBtnDelete = null;
    target.toolbarBack = null;

    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewAddBook.setOnClickListener(null);
    viewAddBook = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
