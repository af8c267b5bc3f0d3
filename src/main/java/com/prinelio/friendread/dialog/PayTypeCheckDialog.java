/*
 * Bottom sheet for confirming a payment type. Its OK button forwards the click to the optional
 * listener and then always dismisses the sheet.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class PayTypeCheckDialog extends QMUIBottomSheet {
    private View.OnClickListener onClickListener;

    public PayTypeCheckDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        setContentView(R.layout.dialog_pay_type_check);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        setOwnerActivity((Activity) context);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // The callback runs before dismiss, so it still sees the sheet showing; with a null
            // listener the button only closes it.
            if (onClickListener != null) onClickListener.onClick(view);
            dismiss();
        });
    }
}
