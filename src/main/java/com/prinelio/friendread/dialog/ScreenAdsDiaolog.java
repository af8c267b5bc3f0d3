/*
 * Non-cancelable dialog that shows an image ad from an AppAdBean, an ad View in a container, or
 * both; it closes through its close button or a tap on the image. Content can be set before or
 * after creation. The setters store it, and isInit tells them whether the views exist yet, so they
 * either apply it at once or leave it for initView to apply in onCreate.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

public class ScreenAdsDiaolog extends QMUIDialog {
    ImageView ivAdImage;
    TextView btnAdFlag;
    AppCompatImageView btnClose;
    FrameLayout adContainer;

    public ScreenAdsDiaolog(Context context) {
        super(context);
        setContentView(getLayoutId());
        setCancelable(false);
    }

    AppAdBean baseAd;
    View adView = null;
    private boolean isInit = false;

    protected void initView(Bundle savedInstanceState) {
        ivAdImage = (ImageView) findViewById(R.id.iv_ad_image);
        btnAdFlag = (TextView) findViewById(R.id.btn_ad_flag);
        btnClose = (AppCompatImageView) findViewById(R.id.btn_close);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        btnClose.setOnClickListener(view -> dismiss());
        // The image is shown only when an ad bean was set before creation.
        if (baseAd != null) ivAdImage.setVisibility(View.VISIBLE);
        iniDatas(baseAd);
        initAdView();
        // Set last, so setters called afterwards apply their content immediately instead of
        // waiting.
        isInit = true;
    }

    private void initAdView() {
        if (adView == null) {
            return;
        }
        // replace a previously added ad view, keeping the container's first child
        if (adContainer.getChildCount() > 1) {
            adContainer.removeViewAt(1);
        }
        adContainer.addView(adView);
    }

    private void iniDatas(AppAdBean ad) {
        if (ad == null) {
            return;
        }
        String imgUrl = ad.getAds_image();
        ImageLoadUtils.loadImageOriginal(imgUrl, ivAdImage, ivAdImage.getContext());
        btnAdFlag.setVisibility(ad.getAds_from() == 1 ? View.VISIBLE : View.GONE);
        // showAD runs on every iniDatas call, so each setBaseAd after creation reports the ad as
        // shown again.
        ad.showAD();
        ivAdImage.setOnClickListener(view -> {
            ad.clickAD();
            String url = ad.getLink_url();
            // Opens the web view with the link and the ad's id, platform, position and sdk code as
            // extras; the id is turned into text by string concatenation.
            ARouter.getInstance().build("/tingshuo/activity/webview").withString("url", url).withString("type", "type_ad").withString("k_ad_id", ad.getAdId() + "").withString("k_directory_id", ad.getPlatformId()).withString("k_ad_position_id", ad.getPosition()).withString("k_ad_sdk_code", ad.getSdkCode()).navigation();
            // Dismissed after navigating, so the ad closes once the user follows it.
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public int getLayoutId() {
        return R.layout.dialog_layout_screen_ads;
    }

    /**
     * ivAdImage is null until initView runs. Before creation, the ad is stored and applied in
     * initView.
     */
    public ScreenAdsDiaolog setBaseAd(AppAdBean baseAd) {
        if (ivAdImage != null) ivAdImage.setVisibility(View.VISIBLE);
        this.baseAd = baseAd;
        // Because adView is cleared here, calling setAdView then setBaseAd before creation leaves
        // only the image ad for initView, whereas the opposite order keeps both.
        this.adView = null;
        if (isInit) iniDatas(baseAd);
        return this;
    }

    public ScreenAdsDiaolog setAdView(View adView) {
        this.adView = adView;
        if (isInit) initAdView();
        return this;
    }
}
