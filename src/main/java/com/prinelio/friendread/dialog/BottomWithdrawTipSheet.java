/*
 * Shows a bottom sheet with an icon, an optional name, a tip text and one action button whose text
 * and colours can be set. The nested builder collects the values, passes them to the constructor
 * and shows the sheet in the same call. The constructor stores the values, inflates the layout and
 * binds the views before initViews reads the stored values, so these steps must keep that order. A
 * tap on the button closes the sheet first and then forwards the click to the given listener, if
 * there is one.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.CommonShapeButton;

/**
 * 提现说明
 */
public class BottomWithdrawTipSheet extends QMUIBottomSheet {

    @BindView(R.id.iv_icon)
    QMUIRadiusImageView ivIcon;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.btn_action)
    CommonShapeButton btnAction;

    /**
     * 显示按钮颜色
     */
    int btnNameColor;
    int btnBorderColor;
    int btnBackgroundColor;
    /**
     * 提示文字
     */
    String tip;
    String name;
    String btnName;
    View.OnClickListener onClickListener;
    /**
     * 图标地址
     */
    String iconUrl;

    /**
     * The context must be an Activity, because it is cast to one for setOwnerActivity; any other
     * context throws ClassCastException. headImg may be null, and then no icon is loaded.
     */
    public BottomWithdrawTipSheet(
            Context context,
            String headImg,
            String tip,
            String name,
            String btnName,
            int btnNameColor,
            int btnBorderColor,
            int btnBackgroundColor,
            View.OnClickListener listener) {
        super(context);

        iconUrl = headImg;
        this.tip = tip;
        this.name = name;
        this.btnName = btnName;

        this.btnNameColor = btnNameColor;
        this.btnBorderColor = btnBorderColor;
        this.btnBackgroundColor = btnBackgroundColor;
        this.onClickListener = listener;

        // Binding must come after setContentView so the view fields can be found, and initViews
        // must come after binding because it writes to those views.
        setContentView(R.layout.dialog_withdraw_tip);
        ButterKnife.bind(this);
        setOwnerActivity((Activity) context);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // A null URL skips loading. The builder's setIconUrl turns null into a non-null value, so
        // once that setter has been called the load always runs.
        if (iconUrl != null) {
            ImageLoadUtils.loadUserIcon(iconUrl, ivIcon, getContext());
        }
        // Visibility is only ever set to VISIBLE here; with a null or empty name the view keeps
        // the visibility it has in the layout.
        if (!TextUtils.isEmpty(name)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }

        if (!TextUtils.isEmpty(tip)) {
            tvWithdrawTip.setText(tip);
        }

        if (!TextUtils.isEmpty(btnName)) {
            btnAction.setText(btnName);
        }
        // Zero is the builder's unset value, so a colour of 0 (fully transparent) is never applied
        // and the layout's default stays. For example, 0xFFFF0000 passes the check and is applied
        // as an opaque red text colour.
        if (btnNameColor != 0) {
            btnAction.setTextColor(btnNameColor);
        }
        if (btnBorderColor != 0) {
            btnAction.setmStrokeColor(btnBorderColor);
        }
        if (btnBackgroundColor != 0) {
            btnAction.setmFillColor(btnBackgroundColor);
        }

        // The sheet is dismissed before the listener runs, so the listener sees it already
        // closing; with no listener the tap only closes it.
        btnAction.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });

    }

    /**
     * BottomWithdrawTipSheetBuilder
     */
    public static class BottomBuilder {

        private Context mContext;

        private BottomWithdrawTipSheet bottomWithdrawTipSheet;

        private String iconUrl;

        private String tip;
        private String name;
        private String btnName;

        private int btnNameColor;
        private int btnBorderColor;
        private int btnBackgroundColor;

        private View.OnClickListener onClickListener;

        public BottomBuilder(Context context) {
            mContext = context;
        }

        /**
         * Each call makes and shows a new sheet from the current values. Strings that were never
         * set stay null and colours stay 0, which initViews treats as keeping the layout default.
         * The field holds only the most recent sheet.
         */
        public BottomWithdrawTipSheet build() {
            bottomWithdrawTipSheet =
                    new BottomWithdrawTipSheet(
                            mContext,
                            iconUrl,
                            tip,
                            name,
                            btnName,
                            btnNameColor,
                            btnBorderColor,
                            btnBackgroundColor,
                            onClickListener);
            bottomWithdrawTipSheet.show();

            return bottomWithdrawTipSheet;
        }

        public BottomBuilder setBtnBackgroundColor(int mFillColor) {
            this.btnBackgroundColor = mFillColor;
            return this;
        }

        public BottomBuilder setBtnBorderColor(int mStrokeColor) {
            this.btnBorderColor = mStrokeColor;
            return this;
        }

        public BottomBuilder setBtnName(String btnName) {
            this.btnName = btnName;
            return this;
        }

        public BottomBuilder setBtnNameColor(int btnNameColor) {
            this.btnNameColor = btnNameColor;
            return this;
        }

        public BottomBuilder setIconUrl(String iconUrl) {
            // Maps null to an empty string, so this setter never hands the sheet a null URL.
            this.iconUrl = (iconUrl == null) ? "" : iconUrl;
            return this;
        }

        public BottomBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public BottomBuilder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public BottomBuilder setTip(String tip) {
            this.tip = tip;
            return this;
        }
    }
}
