/*
 * Shows a fixed layout in a dialog whose close button dismisses it. The content view is set in the
 * constructor, so initView can find the button immediately.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class WebH5Dialog extends QMUIDialog {
    private AppCompatImageView mBtnClose;



    public WebH5Dialog(Context context) {
        super(context);
        setContentView(R.layout.layout_invite_rules);
        initView();
    }

    private void initView(){
        mBtnClose = (AppCompatImageView) findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(view -> dismiss());
    }
}
