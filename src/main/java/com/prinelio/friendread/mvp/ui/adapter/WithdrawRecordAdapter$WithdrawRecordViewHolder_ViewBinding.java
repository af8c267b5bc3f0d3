/*
 * Binds the six views of a withdrawal-record row to its holder: the time and status labels, the
 * type icon, the content and amount labels, and a result button. The constructor looks up each
 * view by id and casts it. unbind nulls all six fields and clears target.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.CommonShapeButton;

public class WithdrawRecordAdapter$WithdrawRecordViewHolder_ViewBinding implements Unbinder {
    private WithdrawRecordAdapter.WithdrawRecordViewHolder target;

    @UiThread
    public WithdrawRecordAdapter$WithdrawRecordViewHolder_ViewBinding(WithdrawRecordAdapter.WithdrawRecordViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The icon and the two AppCompatTextView fields must match the view classes in the layout,
        // or the cast in the lookup throws.
        target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", AppCompatImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.tvWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_number, "field 'tvWithdrawNumber'", AppCompatTextView.class);
        // CommonShapeButton is a widget type in this package tree; the lookup requires the layout
        // to declare that class at this id.
        target.btnResult = Utils.findRequiredViewAsType(source, R.id.btn_result, "field 'btnResult'", CommonShapeButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordAdapter.WithdrawRecordViewHolder target = this.target;
        // The first unbind clears target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvStatus = null;
        target.ivTypeIcon = null;
        target.tvContent = null;
        target.tvWithdrawNumber = null;
        target.btnResult = null;
    }
}
