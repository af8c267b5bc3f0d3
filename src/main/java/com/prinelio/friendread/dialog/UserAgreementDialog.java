/*
 * Shows an agreement prompt that cannot be cancelled and turns two bracketed titles in its layout
 * text into clickable links. It reports the user's choice through OnUserAgreementListener before
 * closing. onCreate binds the views, blocks cancelling and then builds the links. Each button
 * click notifies the listener, if one was set, and then dismisses.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.TSUrlSpan;

public class UserAgreementDialog extends QMUITipDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    OnUserAgreementListener onUserAgreementListener;

    public UserAgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_layout_user_agreement);
    }

    /**
     * 对TextView设置不同样式
     */
    private void initViews() {
        TSUrlSpan userAgreement = new TSUrlSpan(LoginCacheUtil.getClientConfig().getUrl_user_agreement());
        userAgreement.setTitle("用户协议");
        TSUrlSpan privateAgreement = new TSUrlSpan(LoginCacheUtil.getClientConfig().getUrl_privacy_agreement());
        privateAgreement.setTitle("隐私协议");
        String showtext = tvContent.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(showtext);
        //设置部分文字点击事件
        int index_user_agreement_start = showtext.indexOf("《");
        int index_user_agreement_end = showtext.indexOf("》");
        int index_private_agreement_start = showtext.lastIndexOf("《");
        int index_private_agreement_end = showtext.lastIndexOf("》");
        builder.setSpan(userAgreement, index_user_agreement_start, index_user_agreement_end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privateAgreement, index_private_agreement_start, index_private_agreement_end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText("");
        tvContent.setText(builder);
        // Without LinkMovementMethod the link spans are drawn but taps on them are not dispatched.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The back key and outside touches cannot close it, so only the two buttons end the
        // dialog.
        setCancelable(false);
        initViews();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (onUserAgreementListener != null) {
                    onUserAgreementListener.onCancel();
                }
                break;
            case R.id.btn_ok:
                if (onUserAgreementListener != null) {
                    onUserAgreementListener.onOk();
                }
                break;
        }
        // Either button dismisses the dialog, even when no listener is set.
        dismiss();
    }

    public void setOnUserAgreementListener(OnUserAgreementListener onUserAgreementListener) {
        this.onUserAgreementListener = onUserAgreementListener;
    }

    public interface OnUserAgreementListener{
        void onCancel();
        void onOk();
    }

}
