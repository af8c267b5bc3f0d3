/*
 * Builds banner ad views from an AppAdBean and wires their clicks. getBannerAdView picks either
 * the type's own layout or an image-only layout, fills in the text, image and external-source
 * flag, and stamps the ad's position for later reports. It also attaches the ad as a view tag and
 * adds a click listener. Clicks go through clickGo, which either reports a deep-link click or
 * opens the in-app web page through goLandingPage, and each path reports the click once.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qigou.reader.R;
import com.prinelio.friendread.utils.DeepLinkUtils;
import com.prinelio.friendread.utils.ImageLoadUtils;

public class AdViewFactory {

    protected static View getBannerAdView(Activity activity, AppAdBean ad,
                                          APPAdType type) {
        // Only the parent passed to inflate, so the layout root's attributes resolve as
        // FrameLayout params; it is never attached or returned. -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT.
        FrameLayout contentView = new FrameLayout(activity);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));

        // Only a PAGE_FOOT ad whose title and content are both empty gets the image-only layout;
        // for example a null title with an empty content qualifies, while any non-empty title
        // keeps the full layout.
        if (type == APPAdType.PAGE_FOOT && TextUtils.isEmpty(ad.getAds_title()) && TextUtils.isEmpty(ad.getAds_content())) {
            return getBannerAdViewSingleImage(activity, ad, type, contentView);
        }
        View container = LayoutInflater.from(activity).inflate(type.getLayoutId(), contentView,
                false);

        AppCompatImageView imgAdImage = container
                .findViewById(R.id.iv_ad_image);
        TextView title = container.findViewById(R.id.tv_ad_title);
        TextView desc = container.findViewById(R.id.tv_ad_content);
        View icon = container.findViewById(R.id.btn_ad_flag);

        title.setText(ad.getAds_title());
        desc.setText(ad.getAds_content());

        ad.setPosition(type.toString());

        // Only ads_from equal to AS_EXTERNAL (1) shows the flag; any other value, such as 0, hides
        // it without keeping its space.
        if (ad.getAds_from() == AppAdBean.AS_EXTERNAL) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadBanner(
                ad.getAds_image(),
                imgAdImage,
                imgAdImage.getContext());

        //点击跳转到广告落地页
        container.setOnClickListener(v -> clickGo(ad));
        container.setTag(R.id.tag_ad, ad);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        container.setLayoutParams(layoutParams);
        return container;
    }

    private static View getBannerAdViewSingleImage(Activity activity, AppAdBean ad, APPAdType type, FrameLayout contentView) {
        View container = LayoutInflater.from(activity).inflate(R.layout.layout_read_ad_small_image_20_3, contentView,
                false);

        AppCompatImageView imgAdImage = container
                .findViewById(R.id.iv_ad_image);

        View icon = container.findViewById(R.id.btn_ad_flag);

        ad.setPosition(type.toString());
        if (ad.getAds_from() == AppAdBean.AS_EXTERNAL) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadBanner(
                ad.getAds_image(),
                imgAdImage,
                imgAdImage.getContext());

        //点击跳转到广告落地页
        container.setOnClickListener(v -> clickGo(ad));
        container.setTag(R.id.tag_ad, ad);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        container.setLayoutParams(layoutParams);
        return container;
    }

    private static void clickGo(BaseAd ad) {
        // A null or empty deep link goes straight to the landing page, and a non-empty one that
        // DeepLinkUtils rejects falls back to it too.
        if (TextUtils.isEmpty(ad.getDeep_link())) {
            goLandingPage(ad);
        } else {
            if (DeepLinkUtils.isDeepLink(ad.getDeep_link())) {

                // For a valid deep link the click is reported and deepLinkAD runs; no page is
                // opened from this method.
                ad.clickAD();
                ad.deepLinkAD();

            } else {
                goLandingPage(ad);
            }
        }
    }

    public static void goLandingPage(BaseAd ad) {
        // Passes the ad's URL, ids, position and SDK code as string extras; the empty-string
        // concatenation turns a null ad id into the text null.
        ARouter.getInstance().build("/tingshuo/activity/webview")
                .withString("url", ad.getUrl())
                .withString("type", "type_ad")
                .withString("k_ad_id", "" + ad.getAdId())
                .withString("k_directory_id", ad.getPlatformId())
                .withString("k_ad_position_id", ad.getPosition())
                .withString("k_ad_sdk_code", ad.getSdkCode())
                .navigation();

        ad.clickAD();
    }
}
