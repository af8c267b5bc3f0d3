/*
 * A tip dialog with an iv_red_package image and an ignore button. Either tap dismisses the dialog;
 * a tap on the image then opens the login route through ARouter. Views are looked up right after
 * setContentView in the constructor.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FirstOpenAwardsTipDialog extends QMUIDialog implements View.OnClickListener {
    private AppCompatImageView mIvRedPackage;
    private QMUIRoundButton mBtnIgnore;

    public FirstOpenAwardsTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_first_open_awards_tip);
        initView();
    }

    private void initView() {
        mIvRedPackage = (AppCompatImageView) findViewById(R.id.iv_red_package);
        mBtnIgnore = (QMUIRoundButton) findViewById(R.id.btn_ignore);
        mIvRedPackage.setOnClickListener(this);
        mBtnIgnore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for both views, so navigation starts with the dialog already
        // closing.
        this.dismiss();
        int id = v.getId();
        if (id == R.id.iv_red_package) {
            ARouter.getInstance().build("/tingshuo/activity/login").navigation();
        }
    }
}
