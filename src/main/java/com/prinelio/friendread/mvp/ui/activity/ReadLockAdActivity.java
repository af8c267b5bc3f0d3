/*
 * Shows one full-screen ad with a countdown, then closes. initData hands the ad container to the
 * presenter. The presenter calls back showAd with the ad to draw, showCountdown on each tick, and
 * onAdClosed when the screen should go.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.contract.AdView;
import com.prinelio.friendread.di.component.DaggerReadLockAdComponent;
import com.prinelio.friendread.mvp.presenter.ReadLockAdPresenter;
import com.qigou.reader.R;

/**
 * The full-screen ad the reader shows between chapters: the presenter loads the "open" slot's ad,
 * counts 3 seconds down, then the screen closes and reading goes on; with no ad it closes at once.
 */
@Route(path = "/tingshuo/activity/read/lock_ad")
public class ReadLockAdActivity extends BaseActivity<ReadLockAdPresenter> implements AdView {

    private FrameLayout adContainer;
    private TextView countdownView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The activity goes in as the component's view, so the presenter can call the AdView
        // methods below.
        DaggerReadLockAdComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read_lock_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adContainer = findViewById(R.id.layout_ad_content);
        countdownView = findViewById(R.id.tv_time);
        // The container is passed on as well as this view. It must already be looked up, since the
        // presenter may place its own views in it.
        mPresenter.loadLockAd(this, adContainer);
    }

    @Override
    public void showAd(AppAdBean bean) {
        // Any earlier content is replaced with one image that fills the container; -1 is
        // MATCH_PARENT for both sides. Glide.with(this) ties the load to this activity, so the
        // load stops once the activity is destroyed.
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adContainer.removeAllViews();
        adContainer.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(bean.getAds_image()).into(image);
    }

    @Override
    public void showCountdown(Long time) {
        // The value is shown exactly as the presenter sends it; a null would show as "null".
        countdownView.setText(String.valueOf(time));
    }

    @Override
    public void onAdClosed() {
        // Closing returns to the screen that opened this one.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Unlike the other screens, this one does not check the message for null first.
        ArmsUtils.snackbarText(message);
    }
}
