/*
 * SMS-code login for the phone passed as k_phone. A code is requested as soon as the screen opens,
 * and that request locks the resend text. The presenter then drives the countdown through
 * showRemainingTime and onCountdownFinished, which unlocks the text again. The login button sends
 * the phone and the trimmed code, and killMyself closes the screen with RESULT_OK once the
 * presenter reports a login.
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
 * SMS-code login (/tingshuo/activity/login_code, extra k_phone): texts the code on opening, offers
 * a resend once the countdown ends, and logs in with the code typed.
 */
@Route(path = "/tingshuo/activity/login_code")
public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements CountdownView {

    /**
     * Set once from the intent and used both for sending codes and for logging in.
     */
    private String phone;
    private EditText etInputCode;
    private TextView tvSendCode;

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
        return R.layout.activity_login_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("k_phone");
        ((TextView) findViewById(R.id.toolbar_title)).setText("验证码登录");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        etInputCode = findViewById(R.id.et_input_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvSendCode.setOnClickListener(v -> sendSmsCode());
        findViewById(R.id.btn_login).setOnClickListener(
                v -> mPresenter.loginBySms(phone, etInputCode.getText().toString().trim()));
        // The first code is sent right away, so the text starts out unclickable.
        sendSmsCode();
    }

    /**
     * The resend text stays unclickable until the countdown ends or the send fails.
     */
    private void sendSmsCode() {
        // Locking before the request blocks a second tap while a send or the countdown is running.
        tvSendCode.setClickable(false);
        mPresenter.sendSmsCode(phone);
    }

    @Override
    public void showRemainingTime(long time) {
        // Example: with 59 seconds left the text reads the get-code label followed by "(59)".
        tvSendCode.setText(getString(R.string.text_get_sms) + "(" + time + ")");
    }

    @Override
    public void onCountdownFinished() {
        tvSendCode.setClickable(true);
        // Only here does the text become clickable again; the label loses its counter.
        tvSendCode.setText(R.string.text_get_sms);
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
        // The result is set before finishing so that it reaches the login entry.
        setResult(RESULT_OK);
        finish();
    }
}
