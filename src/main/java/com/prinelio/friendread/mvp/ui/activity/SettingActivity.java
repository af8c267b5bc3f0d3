/*
 * Settings screen that shows the installed version, a red dot when a newer upgrade is known, and
 * the size of the cache that can be cleared. It routes clicks to the about, feedback,
 * upgrade-check, cache-clearing and logout actions. Work on data is handed to the presenter
 * through clearCache and refreshUserInfo, and the activity only updates labels. The red dot is
 * recomputed on every onResume rather than once in initData. A single loading dialog is created
 * lazily and reused by showLoading and hideLoading.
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
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.contract.BaseEmptyView;
import com.prinelio.friendread.di.component.DaggerSettingActivityComponent;
import com.prinelio.friendread.mvp.presenter.SettingPresenter;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;

import java.io.File;

/**
 * 设置界面
 */
@Route(path = "/tingshuo/activity/setting")
public class SettingActivity extends BaseActivity<SettingPresenter> implements BaseEmptyView {

    @BindView(R.id.lv_appversion)
    LineControllerView lvAppversion;
    @BindView(R.id.lv_clear_data)
    LineControllerView lvClearData;
    @BindView(R.id.btn_login_out)
    QMUIRoundButton btnLoginOut;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_suggest)
    LineControllerView lvSuggest;

    private QMUITipDialog loadingDialog;

    private void refreshUpgradeRedDot() {
        // The dot is hidden whenever Beta has no upgrade info or the upgrade's versionName is
        // empty.
        UpgradeInfo info = Beta.getUpgradeInfo();
        if (null == info || TextUtils.isEmpty(info.versionName)) {
            lvAppversion.setRedDotVisible(false);
            return;
        }
        String currentVersion = QMUIPackageHelper.getAppVersion(this);
        // The versions are compared as strings, character by character. For example, "1.2.0"
        // against "1.3.0" gives a negative result, so the dot shows.
        if (currentVersion.compareTo(info.versionName) < 0) {
            //红点显示
            lvAppversion.setRedDotVisible(true);
        } else {
            lvAppversion.setRedDotVisible(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUpgradeRedDot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.title_activity_setting);
        // Guests never see the logout button. For logged-in users it keeps its layout visibility.
        if (!LoginCacheUtil.isAccountLogin()) {
            btnLoginOut.setVisibility(View.GONE);
        }
        lvAppversion.setContent(DeviceUtils.getVersionName(this));
        // What clearCache deletes: Glide's disk cache and the cache folder but the current user's.
        String size = FileUtils.formatFileSize(FileUtils.sizeOf(GlideArms.getPhotoCacheDir(this))
                + FileUtils.sizeOf(new File(AppConfig.cacheDir))
                - FileUtils.sizeOf(new File(AppConfig.cacheDir, AppConfig.getCurrentFileName())));
        // The label is formatted by FileUtils.formatFileSize once here. After clearing, the dialog
        // sets it to "0B" without measuring again.
        lvClearData.setContent(size);
    }

    @OnClick({R.id.lv_suggest, R.id.lv_appversion, R.id.lv_clear_data, R.id.btn_login_out, R.id.lv_about_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_about_app:
                ARouter.getInstance()
                        .build("/tingshuo/activity/about")
                        .navigation();
                break;
            case R.id.lv_appversion:
                // The upgrade check is handed to Beta. The red dot is not touched here and only
                // changes on the next onResume.
                Beta.checkUpgrade(false, false);
                break;
            case R.id.lv_clear_data:
                showClearCacheDialog();
                break;
            case R.id.btn_login_out:
                // The snackbar appears right after this call returns, not from any presenter
                // callback.
                mPresenter.refreshUserInfo();
                ArmsUtils.snackbarText("退出成功！");
                break;
            case R.id.lv_suggest:
                //意见反馈
                ARouter.getInstance()
                        .build("/tingshuo/activity/user_feedback")
                        .navigation();
                break;
        }
    }

    /**
     * 清除缓存对话框
     */
    private void showClearCacheDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("确认要清空应用缓存?");
        builder.addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    mPresenter.clearCache();
                    // The label is reset to a fixed "0B" as soon as clearing is handed to the
                    // presenter.
                    lvClearData.setContent("0B");
                })
                .show();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and the same instance is shown on later calls.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // hide keeps the instance for reuse. The null check covers hideLoading arriving before
            // any showLoading.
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


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

}
