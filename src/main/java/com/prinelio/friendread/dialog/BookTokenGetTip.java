/*
 * Shows a tip and a number text in a BaseDialog with a close button. setTip and setNumberShow only
 * store strings, which initView copies into the views, so they must be set before initView runs to
 * appear.
 */
package com.prinelio.friendread.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.dialog.BaseDialog;

public class BookTokenGetTip extends BaseDialog {
    TextView tvTip;
    TextView tvNumber;
    String tip;
    String numberShow;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_book_token_get_tip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvNumber = (TextView) findViewById(R.id.tv_book_token_number);
        // A null or empty string keeps the text the layout defines.
        if (!TextUtils.isEmpty(tip))
            tvTip.setText(tip);
        if (!TextUtils.isEmpty(numberShow))
            tvNumber.setText(numberShow);
        findViewById(R.id.btn_close).setOnClickListener(view -> {this.dismiss();});

    }

    /**
     * Returns this so the setters can be chained before showing.
     */
    public BookTokenGetTip setTip(String tip) {
        this.tip = tip;
        return this;
    }
    public BookTokenGetTip setNumberShow(String numberShow) {
        this.numberShow = numberShow;
        return this;
    }
}
