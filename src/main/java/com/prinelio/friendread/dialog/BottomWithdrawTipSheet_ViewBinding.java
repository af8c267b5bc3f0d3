/*
 * Connects the withdraw tip sheet's four view fields to the views with matching ids, and clears
 * them again on unbind. The two-argument constructor does the lookups. The one-argument form uses
 * the sheet window's decor view as the root, so the sheet's content view must already be set.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.widget.CommonShapeButton;

public class BottomWithdrawTipSheet_ViewBinding implements Unbinder {
    private BottomWithdrawTipSheet target;

    @UiThread
    public BottomWithdrawTipSheet_ViewBinding(BottomWithdrawTipSheet target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BottomWithdrawTipSheet_ViewBinding(BottomWithdrawTipSheet target, View source) {
        this.target = target;

        // Each lookup fails if no view with the id exists under the root or if it has another
        // type, and the message names the field.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", QMUIRadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", CommonShapeButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomWithdrawTipSheet target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvWithdrawTip = null;
        target.btnAction = null;
    }
}
