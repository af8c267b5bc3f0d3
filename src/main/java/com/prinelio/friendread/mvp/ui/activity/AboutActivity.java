/*
 * Shows the About screen. It fills three text views with the service QQ, email and business
 * cooperation text from the cached client config, and opens the privacy or user agreement in the
 * webview route when the matching row is tapped. The base activity calls initView for the layout
 * and then initData, so the bound views are ready once initData runs.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.utils.LoginCacheUtil;

@Route(path = "/tingshuo/activity/about")
public class AboutActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_service_qq)
    AppCompatTextView tvServiceQq;
    @BindView(R.id.tv_service_email)
    AppCompatTextView tvServiceEmail;
    @BindView(R.id.tv_service_service_cooperation)
    AppCompatTextView tvServiceServiceCooperation;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout; butterknife bindings are available only after
        // that.
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.about_app);
        // This relies on LoginCacheUtil returning a config object here, because its getters are
        // called without a null check.
        ConfigBean config = LoginCacheUtil.getClientConfig();
        tvServiceQq.setText(config.getServer_qq());
        tvServiceEmail.setText(config.getServer_email());
        tvServiceServiceCooperation.setText(config.getBusiness_cooperative());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.ll_privacy_agreement, R.id.ll_service_agreement})
    public void onViewClicked(View view) {
        // Each row passes a URL from the cached client config and a fixed title to the webview
        // route; the config is read again at click time.
        switch (view.getId()) {
            case R.id.ll_privacy_agreement:
                ARouter.getInstance().build("/tingshuo/activity/webview")
                        .withString("url", LoginCacheUtil.getClientConfig().getUrl_privacy_agreement())
                        .withString("title", "隐私协议")
                        .navigation();
                break;
            case R.id.ll_service_agreement:
                ARouter.getInstance().build("/tingshuo/activity/webview")
                        .withString("url", LoginCacheUtil.getClientConfig().getUrl_user_agreement())
                        .withString("title", "用户协议")
                        .navigation();
                break;
        }
    }

}
