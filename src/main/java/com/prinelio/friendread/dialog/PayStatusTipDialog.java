/*
 * Full-screen, non-cancelable dialog that reports a payment result. onCreate binds the views, then
 * initView picks the icon, title and tip from success and goodType. goodType 2 selects the
 * recharge wording and relabels the button to return to the account. Any other value, including
 * the 0 left by the two-argument constructor, gets the membership wording.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PayStatusTipDialog extends QMUIDialog {
    private boolean success;
    private int goodType;

    public PayStatusTipDialog(Context context, boolean success) {
        super(context);
        this.success = success;
        setContentView(R.layout.dialog_layout_pay_status_tip);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1,-1);
    }
    public PayStatusTipDialog(Context context, boolean success,int goodType) {
        super(context);
        this.success = success;
        this.goodType = goodType;
        setContentView(R.layout.dialog_layout_pay_status_tip);
        getWindow().setLayout(-1,-1);
    }
    @BindView(R.id.btn_ok)
    QMUIRoundButton btnOk;
    @BindView(R.id.iv_pay_status_icon)
    AppCompatImageView ivPayStatusIcon;
    @BindView(R.id.tv_pay_status_title)
    TextView tvPayStatusTitle;
    @BindView(R.id.tv_pay_status_tip)
    TextView tvPayStatusTip;


    /**
     * Needs the bound fields, so it must run after ButterKnife.bind. For example, success=false
     * with goodType=2 shows the failure texts but still relabels the button.
     */
    private void initView() {
        if (success) {
            ivPayStatusIcon.setImageResource(R.mipmap.ic_pay_status_success);
            tvPayStatusTitle.setText("支付成功");
            if(goodType == 2){
                tvPayStatusTip.setText("若5分钟后您的充值未到账，可到帮助中心联系客服帮您解决");
            }else {
                tvPayStatusTip.setText("若5分钟后您的会员未生效，可到帮助中心联系客服帮您解答");
            }
        } else {
            ivPayStatusIcon.setImageResource(R.mipmap.ic_pay_status_faild);
            tvPayStatusTitle.setText("支付失败");
            tvPayStatusTip.setText("若您完成了支付但收到此提示，可到帮助中心联系客服帮您解答");
        }
        if(goodType == 2){
            btnOk.setText("回到我的账户");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // Back presses and outside touches then leave the dialog open, so btn_ok's dismiss is the
        // only exit.
        setCancelable(false);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        dismiss();
    }
}
