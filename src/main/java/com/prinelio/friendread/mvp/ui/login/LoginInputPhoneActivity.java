/*
 * Takes a phone number and opens the code screen once checkPhone accepts it, or opens the password
 * screen without that check. Both screens are started for a result and get the trimmed number as
 * k_phone. The QQ button goes through the presenter's authorize, and the share SDK's answer
 * arrives in onActivityResult. When a child screen returns RESULT_OK, this screen passes RESULT_OK
 * on and finishes. The countdown callbacks are empty because no code is sent from this screen.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.contract.CountdownView;
import com.prinelio.friendread.di.component.DaggerLoginComponent;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;
import com.qigou.reader.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Login entry (/tingshuo/activity/login): takes the phone number and goes on to the SMS-code or
 * the password screen, or signs in with QQ. It stays below them and closes once they report a
 * login, so a caller waiting for its result learns the outcome.
 */
@Route(path = "/tingshuo/activity/login")
public class LoginInputPhoneActivity extends BaseActivity<LoginPresenter> implements CountdownView {

    /**
     * The code screen and the password screen share this request code, and onActivityResult
     * matches on it.
     */
    private static final int REQUEST_LOGIN = 1;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_phone)
    TextInputEditText tvPhone;
    @BindView(R.id.btn_login_qq)
    AppCompatImageButton btnLoginQq;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.btn_send_sms)
    Button btnSendSms;
    @BindView(R.id.layout_foot_other_login_type)
    ConstraintLayout layoutFoot;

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
        return R.layout.activity_login_input_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("登录");
        btnLoginQq.setOnClickListener(v -> mPresenter.authorize(SHARE_MEDIA.QQ));
        // The password screen opens without checkPhone and carries whatever number has been typed.
        findViewById(R.id.tv_password_login).setOnClickListener(v -> open("/tingshuo/activity/login_password"));
    }

    @OnClick(R.id.btn_send_sms)
    public void onViewClicked(View view) {
        // The number is trimmed before it is checked, so " 13800001001 " is checked as
        // 13800001001.
        if (mPresenter.checkPhone(tvPhone.getText().toString().trim())) {
            open("/tingshuo/activity/login_code");
        }
    }

    private void open(String path) {
        ARouter.getInstance().build(path)
                .withString("k_phone", tvPhone.getText().toString().trim())
                .navigation(this, REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The share SDK gets every result first, because the QQ sign-in answers through this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The code and password screens answer RESULT_OK once logged in.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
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

    @Override
    public void killMyself() {
        // The presenter calls this after a login that it made itself has been saved, which on this
        // screen is the QQ sign-in.
        finish();
    }
}
