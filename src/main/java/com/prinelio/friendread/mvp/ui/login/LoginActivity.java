/*
 * Password login: the phone field is pre-filled from the k_phone extra, and the login button hands
 * the trimmed phone and the password as typed to the presenter. Once the presenter reports a login
 * through killMyself, the screen closes with RESULT_OK. It implements CountdownView only to share
 * LoginPresenter, so the countdown callbacks do nothing here.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.contract.CountdownView;
import com.prinelio.friendread.di.component.DaggerLoginComponent;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;
import com.qigou.reader.R;

/**
 * Password login (/tingshuo/activity/login_password, extra k_phone fills the phone field).
 */
@Route(path = "/tingshuo/activity/login_password")
public class LoginActivity extends BaseActivity<LoginPresenter> implements CountdownView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("密码登录");
        EditText etPhone = findViewById(R.id.et_phone_number);
        EditText etPassword = findViewById(R.id.et_input_password);
        // A missing extra leaves the field empty, since TextView shows null as empty text.
        etPhone.setText(getIntent().getStringExtra("k_phone"));
        // Only the phone is trimmed; spaces in the password are sent as typed.
        findViewById(R.id.btn_login).setOnClickListener(v -> mPresenter.loginByPassword(
                etPhone.getText().toString().trim(), etPassword.getText().toString()));
    }

    @Override
    public void showRemainingTime(long time) {
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * Called once logged in: the login entry below closes on RESULT_OK.
     */
    @Override
    public void killMyself() {
        // The result is set before finishing so that it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }
}
