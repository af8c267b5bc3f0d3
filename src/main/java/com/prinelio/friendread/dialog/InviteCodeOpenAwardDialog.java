/*
 * A dialog that shows an amount of gold passed as text to show(String), setting the text before
 * the dialog appears.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.widget.TextView;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class InviteCodeOpenAwardDialog extends QMUIDialog {

    private TextView mTvGoldNumber;

    public InviteCodeOpenAwardDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_invite_code_open_award);
        initView();
    }

    private void initView() {
        mTvGoldNumber = (TextView) findViewById(R.id.tv_gold_number);
    }

    public void show(String goldNumber) {
        mTvGoldNumber.setText(goldNumber);
        this.show();
    }
}
