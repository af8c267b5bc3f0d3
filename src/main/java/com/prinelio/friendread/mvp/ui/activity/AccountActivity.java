/*
 * Account management screen, reached through a route that requires login. It reads the user passed
 * in the intent and shows the masked phone number and the WeChat and QQ binding state. Tapping an
 * unbound platform starts authorisation through the presenter, and tapping a bound one asks for
 * confirmation before the presenter unbinds it. The presenter calls back onAccountBound or
 * onAccountUnbound with a type string, "2" for QQ and anything else for WeChat. Each callback
 * updates the same userInfo object, refreshes the rows, saves the user to the database and posts
 * it on EventBus for other screens.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.di.component.DaggerAccountComponent;
import com.prinelio.friendread.contract.MessageView;
import com.prinelio.friendread.mvp.presenter.AccountPresenter;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.widget.LineControllerView;

import org.greenrobot.eventbus.EventBus;

/**
 * extras = 1 makes LoginRouterInterceptor send the user to login instead when no account is logged
 * in.
 */
@Route(path = "/tingshuo/activity/account_manager", extras = 1)
public class AccountActivity extends BaseActivity<AccountPresenter> implements MessageView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_phone)
    LineControllerView layoutPhone;
    @BindView(R.id.layout_weixin)
    LineControllerView layoutWeixin;
    @BindView(R.id.layout_qq)
    LineControllerView layoutQq;
    /**
     * Created lazily by showLoading and reused on later calls.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Shared state read by every click handler and changed in place by both bind callbacks, so it
     * must be non-null once initData has finished.
     */
    private UserInfoBean userInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("账号管理");
        userInfo = getIntent().getParcelableExtra("user");
        // Without a user passed in the intent the screen closes at once, before any row is filled,
        // so userInfo is never used when null.
        if (userInfo == null) {
            finish();
            return;
        }
        showAccountInfo(userInfo);
    }

    private void showAccountInfo(UserInfoBean userInfo) {
        String userName = userInfo.getUser_name();
        // 手机号中间四位打码显示
        if (!TextUtils.isEmpty(userName) && userName.length() > 10) {
            // For example "13812345678" gives substring "1234" and then "138****5678". replace
            // swaps every occurrence of those four characters, not only the one at index 3.
            String temp = userName.substring(3, 7);
            String target = "****";
            userName = userName.replace(temp, target);
        }
        layoutPhone.setContent(userName);
        // TYPE_BIND_ACCOUNT shows "已绑定" (bound); any other value shows "去绑定" (go bind).
        layoutWeixin.setContent(UserInfoBean.TYPE_BIND_ACCOUNT == userInfo.getIs_wx() ? "已绑定" : "去绑定");
        layoutQq.setContent(UserInfoBean.TYPE_BIND_ACCOUNT != userInfo.getIs_qq() ? "去绑定" : "已绑定");
    }

    /**
     * 绑定成功，"2" 为 QQ，其余为微信
     */
    @Override
    public void onAccountBound(String type) {
        if (TextUtils.equals(type, "2")) {
            userInfo.setIs_qq(UserInfoBean.TYPE_BIND_ACCOUNT);
        } else {
            userInfo.setIs_wx(UserInfoBean.TYPE_BIND_ACCOUNT);
        }
        // The refresh, save and post steps keep the UI, the database and EventBus subscribers in
        // step with the changed flag.
        showAccountInfo(userInfo);
        DBManger.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(userInfo);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountComponent.builder()
                .appComponent(appComponent)
                .accountModule(AccountActivity.this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The dialog is built only on the first call; later calls reuse it.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, because loadingDialog is only created there.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.layout_qq, R.id.layout_weixin, R.id.layout_password_setting})
    public void onViewClicked(View view) {
        // Ignores the tap entirely when FastClickGuard reports a fast click, so a double tap
        // cannot start two authorisations or two dialogs.
        if (FastClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.layout_qq:
                if (UserInfoBean.TYPE_BIND_ACCOUNT == userInfo.getIs_qq()) {
                    // Type "2" means QQ and "1" means WeChat, matching onAccountBound and
                    // onAccountUnbound.
                    showUnbindDialog("2");
                } else {
                    // An unbound platform starts third-party authorisation; the binding result
                    // comes back through onAccountBound.
                    mPresenter.authorize(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.layout_weixin:
                if (UserInfoBean.TYPE_BIND_ACCOUNT == userInfo.getIs_wx()) {
                    showUnbindDialog("1");
                } else {
                    mPresenter.authorize(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.layout_password_setting:
                // The register route receives the full, unmasked user name as k_phone.
                ARouter.getInstance().build("/tingshuo/activity/register")
                        .withString("k_phone", userInfo.getUser_name())
                        .navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // UMShareAPI gets the result before super, because the authorisation started by authorize
        // returns through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 解除绑定成功，"2" 为 QQ，其余为微信
     */
    @Override
    public void onAccountUnbound(String type) {
        // Clears the bound flag for the given platform. It then refreshes, saves and broadcasts
        // the same way onAccountBound does.
        if (TextUtils.equals(type, "2")) {
            userInfo.setIs_qq(UserInfoBean.TYPE_UNBIND_ACCOUNT);
        } else {
            userInfo.setIs_wx(UserInfoBean.TYPE_UNBIND_ACCOUNT);
        }
        showAccountInfo(userInfo);
        DBManger.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(userInfo);
    }

    private void showUnbindDialog(final String type) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        String platform;
        // "1" maps to WeChat and any other value to QQ; for the only two values used here, "1" and
        // "2", this agrees with the bind callbacks.
        if (TextUtils.equals(type, "1")) {
            platform = "微信";
        } else {
            platform = "QQ";
        }
        // The platform name fills both placeholders in the warning, for example
        // "解除QQ绑定后无法使用QQ登录提现，是否解除？".
        builder.setMessage(String.format("解除%s绑定后无法使用%s登录提现，是否解除？", platform, platform));
        builder.addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.ok, 2, (dialog, index) -> {
                    dialog.dismiss();
                    // Confirming unbinds that type.
                    mPresenter.unbindAccount(type);
                }).show();
    }
}
