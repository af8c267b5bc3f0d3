/*
 * Shows a notification-settings screen with one button that calls
 * NetworkUtil.openNotificationSettings(). initData looks up the views with the private no-argument
 * initView() first, because it uses both of them right after.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qigou.reader.R;
import com.prinelio.friendread.utils.NetworkUtil;

@Route(path = "/tingshuo/activity/user_open_notification")
public class OpenNotificationActivity extends BaseActivity {

    private TextView titleView;
    private Button settingButton;

    private void initView() {
        titleView = (TextView) findViewById(R.id.toolbar_title);
        settingButton = (Button) findViewById(R.id.btn_setting);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first, because titleView and settingButton stay null until the views are
        // looked up here.
        initView();
        titleView.setText("通知设置");
        settingButton.setOnClickListener(view -> NetworkUtil.openNotificationSettings());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout returned here must contain toolbar_title and btn_setting, which the private
        // initView() casts to TextView and Button.
        return R.layout.activity_open_notification;
    }

    /**
     * Left empty because this screen never uses a presenter, so there is nothing to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
