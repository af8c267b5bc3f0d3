/*
 * Lets the user pick one of three options, and each tap turns into a numeric type: iv_boy gives 1,
 * iv_girls gives 2 and tv_all gives 3. Unless FastClickGuard rejects the tap, the type goes to the
 * presenter's updatePreferences and then to an analytics event. When onStatusChanged is called
 * through StatusView, the screen routes to the main activity and finishes. mPresenter comes from
 * the Dagger injection in setupActivityComponent, and every selection depends on it.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.analytics.EventNames;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.contract.StatusView;
import com.prinelio.friendread.di.component.DaggerPreferencesComponent;
import com.prinelio.friendread.mvp.presenter.PreferencesPresenter;
import com.prinelio.friendread.utils.FastClickGuard;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/tingshuo/activity/preferences")
public class PreferencesActivity extends BaseActivity<PreferencesPresenter> implements StatusView {
    /**
     * The presenter update runs before the analytics report, and both receive the same type.
     */
    private void selectChannel(int type){
        mPresenter.updatePreferences(type);
        reportChannel(type);
    }

    /**
     * Builds the event parameters from a fixed code plus a "chanel" value chosen by type. Type 2
     * gives {code=2101, chanel=female}. Type 3, and any value other than 1 or 2, falls to the
     * default and gives "all".
     */
    private void reportChannel(int channelType){
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", "2101");
        switch (channelType){
            case 1:
                params.put("chanel", "malef");
                break;
            case 2:
                params.put("chanel", "female");
                break;
            default:
                params.put("chanel", "all");
                break;
        }

        StatsReporter.getInstance().reportEvent(EventNames.guideChanelClick, params);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.iv_boy, R.id.iv_girls, R.id.tv_all})
    public void onViewClicked(View view) {
        // A tap that FastClickGuard reports as too soon after the previous one is dropped, so
        // neither the presenter nor analytics sees it.
        if (FastClickGuard.isFastClick()) return;
        // Only the three ids listed in @OnClick reach this switch, so no default branch is needed.
        switch (view.getId()) {
            case R.id.iv_boy:
                selectChannel(1);
                break;
            case R.id.iv_girls:
                selectChannel(2);
                break;
            case R.id.tv_all:
                selectChannel(3);
                break;
        }
    }

    @Override
    public void onStatusChanged() {
        // The main route is opened before this screen finishes, so the preferences screen leaves
        // the back stack.
        ARouter.getInstance().build("/tingshuo/activity/main").navigation();
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection sets mPresenter, which selectChannel dereferences on every accepted tap.
        DaggerPreferencesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_preferences;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check before anything is shown in the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
