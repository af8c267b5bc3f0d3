/*
 * A dialog showing a gold amount and today's exchange rate, both passed as text to the
 * constructor, with a get button and an ignore button. Both buttons dismiss the dialog, and the
 * get button then opens the wallet route through ARouter.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class NewbieAwardDialog extends QMUIDialog implements View.OnClickListener {
    private TextView mTvGoldNumber;
    private TextView mTvExchangeRateToday;
    private Button mBtnGet;
    private QMUIRoundButton mBtnIgnore;
    private ImageView mIvRedPackage;

    public NewbieAwardDialog(Context context, String goldNumber, String exchangeRateToday) {
        super(context);
        setContentView(R.layout.dialog_new_bie_awards);
        // initView must run before the two setText calls, since it fills in the text view fields
        // they use.
        initView();
        mTvGoldNumber.setText(goldNumber);
        mTvExchangeRateToday.setText(exchangeRateToday);
    }

    private void goMyWallet() {
        ARouter.getInstance().build("/tingshuo/activity/user_my_wallet").navigation();
    }

    private void initView() {
        mTvGoldNumber = (TextView) findViewById(R.id.tv_gold_number);
        mTvExchangeRateToday = (TextView) findViewById(R.id.tv_exchange_rate_today);
        mBtnGet = (Button) findViewById(R.id.btn_get);
        mBtnIgnore = (QMUIRoundButton) findViewById(R.id.btn_ignore);

        mBtnGet.setOnClickListener(this);
        mBtnIgnore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for either button before checking which one was tapped.
        this.dismiss();
        int id = v.getId();
        if (id == R.id.btn_get) {
            goMyWallet();
        }
    }
}
