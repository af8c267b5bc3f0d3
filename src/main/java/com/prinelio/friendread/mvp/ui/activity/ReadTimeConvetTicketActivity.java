/*
 * Sets its toolbar title and injects its presenter through a component that takes the activity as
 * its module argument; its only view callback, showMessage, shows a snackbar.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.contract.SplashView;
import com.prinelio.friendread.di.component.DaggerReadTimeConvertTicketActivityComponent;
import com.prinelio.friendread.mvp.presenter.ReadTimeConvetTicketPresenter;

/**
 * 阅读时长兑换书券: the screen as far as its presenter and model go; they make no request, so it
 * shows only its title.
 */
@Route(path = "/tingshuo/activity/user_readtime_2_tickets")
public class ReadTimeConvetTicketActivity extends BaseActivity<ReadTimeConvetTicketPresenter> implements SplashView {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read_time_convet_ticket;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The activity goes in as the module argument, which gives the presenter this SplashView.
        DaggerReadTimeConvertTicketActivityComponent.builder()
                .appComponent(appComponent)
                .readTimeConvertTicketModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("阅读时长兑换书券");
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
