/*
 * Shows a fixed explanation screen for a withdrawal result; only the toolbar title is set in code,
 * and the rest comes from the layout.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qigou.reader.R;

/**
 * 提现结果说明: opened from a withdraw record's result button; it has no presenter and only shows
 * its text. The route key keeps its registered spelling.
 */
@Route(path = "/tingshuo/activity/user_wallet_withdraw_EEROR")
public class MyWalletErrorAcctivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_error;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("提现结果");
    }

    /**
     * Nothing is injected, since this screen has no presenter or other dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
