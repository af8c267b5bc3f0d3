/*
 * Connects each widget field of a FileSystemAdapter.FileHolder to the matching view inside a file
 * row and later disconnects them. The constructor looks up every id under the given source view
 * and assigns the typed result to the holder's field. unbind drops its own reference to the holder
 * and then nulls each field, so the holder stops pointing at the row's views. Binding happens once
 * per holder, and unbind can succeed only once after it.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;

public class FileSystemAdapter$FileHolder_ViewBinding implements Unbinder {
  private FileSystemAdapter.FileHolder target;

  @UiThread
  public FileSystemAdapter$FileHolder_ViewBinding(FileSystemAdapter.FileHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the stated class. The quoted field name
    // is what the failure for a missing or mistyped view reports.
    target.fileIvIcon = Utils.findRequiredViewAsType(source, R.id.file_iv_icon, "field 'fileIvIcon'", ImageView.class);
    target.fileCbSelect = Utils.findRequiredViewAsType(source, R.id.file_cb_select, "field 'fileCbSelect'", CheckBox.class);
    target.fileFlIcon = Utils.findRequiredViewAsType(source, R.id.file_fl_icon, "field 'fileFlIcon'", FrameLayout.class);
    target.fileTvName = Utils.findRequiredViewAsType(source, R.id.file_tv_name, "field 'fileTvName'", TextView.class);
    target.fileTvTag = Utils.findRequiredViewAsType(source, R.id.file_tv_tag, "field 'fileTvTag'", TextView.class);
    target.fileTvSize = Utils.findRequiredViewAsType(source, R.id.file_tv_size, "field 'fileTvSize'", TextView.class);
    target.fileTvDate = Utils.findRequiredViewAsType(source, R.id.file_tv_date, "field 'fileTvDate'", TextView.class);
    target.fileLlBrief = Utils.findRequiredViewAsType(source, R.id.file_ll_brief, "field 'fileLlBrief'", LinearLayout.class);
    target.fileTvSubCount = Utils.findRequiredViewAsType(source, R.id.file_tv_sub_count, "field 'fileTvSubCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSystemAdapter.FileHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call trips the check above.
    this.target = null;

    target.fileIvIcon = null;
    target.fileCbSelect = null;
    target.fileFlIcon = null;
    target.fileTvName = null;
    target.fileTvTag = null;
    target.fileTvSize = null;
    target.fileTvDate = null;
    target.fileLlBrief = null;
    target.fileTvSubCount = null;
  }
}
