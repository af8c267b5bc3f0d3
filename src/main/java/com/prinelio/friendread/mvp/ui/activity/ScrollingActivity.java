/*
 * A plain Activity that only inflates the activity_scrolling layout and has no state or logic.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qigou.reader.R;

public class ScrollingActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scrolling);
  }
}
