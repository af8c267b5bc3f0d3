/*
 * Screen where the user types an invite code and submits it through InviteCodePresenter; the
 * presenter's replies come back through the view methods here. A click on the bind button sends
 * the edit text's contents. An error message from the presenter is shown in an award dialog, and
 * closing that dialog closes the screen. Dagger injection is set up in setupActivityComponent,
 * with this activity passed as the module.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.di.component.DaggerInviteCodeComponent;
import com.prinelio.friendread.di.component.InviteCodeComponent;
import com.prinelio.friendread.dialog.InviteCodeOpenAwardDialog;
import com.prinelio.friendread.contract.ErrorMessageView;
import com.prinelio.friendread.mvp.presenter.InviteCodePresenter;

@Route(path = "/tingshuo/activity/invite_code", extras = 1)
public class InviteCodeActivity extends BaseActivity<InviteCodePresenter> implements ErrorMessageView  {

    @BindView(R.id.et_input_code)
    TextInputEditText etInputCode;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void showErrorMessage(String msg) {
        InviteCodeOpenAwardDialog dialog = new InviteCodeOpenAwardDialog(this);
        // Any dismissal of the dialog, however it is closed, finishes the activity.
        dialog.setOnDismissListener(dialog1 -> {
            this.finish();
        });
        dialog.show(msg);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("输入邀请码");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        InviteCodeComponent.Builder builder = DaggerInviteCodeComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        // inject fills this activity's injected members from a component built on top of the
        // app-wide one.
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @OnClick(R.id.btn_bind)
    public void onViewClicked() {
        // The text is sent exactly as typed, with no trimming and no empty check here.
        mPresenter.submitInviteCode(etInputCode.getText().toString());
    }
}
