/*
 * Builds a native splash ad view and places it inside the splash container. The constructor only
 * stores the container, the wrapper and the listener; showSplash() does the work. It renders
 * either a card-style layout or a full image, depending on the material type, and adds an action
 * button and a platform icon. It then moves this view into the container and starts exposure
 * checking there. Exposure is tried from image load, visibility and skip, each marking events on
 * the shared wrapper before its canReportExpose() gate decides. After release() the wrapper is
 * null, so every callback returns early.
 */
package cn.zalretro.adsuyi.adapter.admobile.view;

import admsdk.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.ad.widget.ADSuyiWebClickView;
import cn.zalretro.adsuyi.ad.widget.roundimage.RoundedImageView;
import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/**
 * description ： 开屏自渲染View
 */
public class SplashNativeView extends ADSuyiWebClickView implements ADSuyiExposeListener {

    private AdmobileAdInfo<ADSuyiSplashAdListener, IAdmNativeAd> adWrapper; // 包装类
    private ADSuyiSplashAdListener splashListener; // 用户层监听
    private ADSuyiExposeChecker exposeChecker; // 曝光监听
    private ADSuyiSplashAdContainer splashContainer;

    /**
     * Nothing is inflated or shown here; the caller must call showSplash() afterwards.
     */
    public SplashNativeView(ADSuyiSplashAdContainer splashContainer,
                            AdmobileAdInfo<ADSuyiSplashAdListener, IAdmNativeAd> adWrapper, ADSuyiSplashAdListener splashListener) {
        super(splashContainer.getContext(), R.drawable.adsuyi_admobile_platform_icon, false);
        this.splashContainer = splashContainer;
        this.adWrapper = adWrapper;
        this.splashListener = splashListener;
    }

    /**
     * 颜色值
     */
    private int[] titleColors = {R.color.adsuyi_admobile_splash_title_color1,
            R.color.adsuyi_admobile_splash_title_color2, R.color.adsuyi_admobile_splash_title_color3};
    /**
     * 背景图
     */
    private int[] backgroundDrawables = {R.drawable.adsuyi_admobile_splash_bg1,
            R.drawable.adsuyi_admobile_splash_bg2, R.drawable.adsuyi_admobile_splash_bg3};

    /**
     * Fires when either layout's image finishes loading, marking the load on the wrapper before
     * trying to report.
     */
    private ADSuyiImageLoaderCallback imageCallback = new ADSuyiImageLoaderCallback() {

        @Override
        public void onError() {
            super.onError();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (adWrapper != null) {
                adWrapper.markImageLoaded();
                reportExposure();
            }
        }
    };

    /**
     * 返回内容填充的是图片的全屏开屏广告
     */
    private void renderImageSplash() {
        // Shows the ad image inside an inflated full-screen layout; the image loader reports back
        // through imageCallback.
        IAdmNativeAd adapterAdInfo = adWrapper.getAdapterAdInfo();
        if (adapterAdInfo == null) {
            return;
        }
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.adsuyi_admobile_view_splash, this, false);
        ImageView ivSplashImage = view.findViewById(R.id.adsuyi_admobile_iv_splash_image);

        // 加载广告图片
        ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(),
                adapterAdInfo.getImageUrl(), ivSplashImage, imageCallback);
        addView(view);
    }

    /**
     * 返回内容填充的是信息流样式的开屏广告
     */
    private void renderNativeSplash() {
        // The card layout: a rounded image sized from the screen width, a title, a description,
        // and a big title whose color is paired with a background picked at random.
        IAdmNativeAd adapterAdInfo = adWrapper.getAdapterAdInfo();
        if (adapterAdInfo == null) {
            return;
        }
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.adsuyi_admobile_view_native_adapter_splash, this, false);

        // 获取屏幕宽度
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // 设置图片 16:9
        int imageWidth = screenWidth - ADSuyiDisplayUtil.dp2px(66);

        // 开屏图片
        RoundedImageView splashImageView = view.findViewById(R.id.adsuyi_admobile_iv_splash_image);
        // 标题
        TextView splashTitleTv = view.findViewById(R.id.adsuyi_admobile_tv_splash_title);
        // 副标题
        TextView splashDescTv = view.findViewById(R.id.adsuyi_admobile_tv_splash_desc);

        // 加载图片
        ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), adapterAdInfo.getImageUrl(), splashImageView, imageCallback);

        // This cast requires the image's parent in the layout to be a LinearLayout. The image is
        // the screen width minus 66dp, at 16:9. For example, a 1080px screen at density 3 gives
        // 1080 − 198 = 882 wide and 882 × 9 / 16 = 496 high after integer division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) splashImageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth * 9 / 16;
        splashImageView.setLayoutParams(params);
        splashImageView.setCornerRadius(ADSuyiDisplayUtil.dp2px(8));

        // 加载标题
        splashTitleTv.setText(adapterAdInfo.getTitle());
        // 加载副标题
        splashDescTv.setText(adapterAdInfo.getContent());

        // 随机生成颜色
        int index = (int) (Math.random() * 3 + 0);
        // index comes from Math.random() * 3 cast to int, so it is 0, 1 or 2. The same index picks
        // both the title color and the background, so they always match as a pair.
        TextView splashBigTitleTv = view.findViewById(R.id.adsuyi_admobile_tv_splash_big_title);
        splashBigTitleTv.setTextColor(getResources().getColor(titleColors[index]));
        // 设置背景图
        setBackgroundResource(backgroundDrawables[index]);

        addView(view);
    }

    /**
     * 上报曝光
     */
    private void reportExposure() {
        // The wrapper's gate decides which of the image-load, visibility and skip attempts
        // actually reports. The exposure is reported against the click view supplied by the parent
        // class.
        if (adWrapper == null) return;
        if (adWrapper.canReportExpose()) {
            if (adWrapper != null && adWrapper.getAdapterAdInfo() != null && getClickView() != null) {
                adWrapper.getAdapterAdInfo().adExposure(getClickView());
            }
            if (splashListener != null && adWrapper != null) {
                splashListener.onAdExpose(adWrapper);
            }
        }
    }

    /**
     * 释放广告实例
     */
    private void releaseAdInfo() {
        if (adWrapper != null) {
            adWrapper.release();
            adWrapper = null;
        }
    }

    /**
     * Assumes the wrapper and its ad info are non-null; it is only reached from showSplash after
     * those checks pass.
     */
    private String getActionButtonContent() {
        return adWrapper.getAdapterAdInfo().getButtonText();
    }

    /**
     * 设置点击视图
     */
    private void setClickView(View view) {
        // A click reports an exposure before the click, both to the SDK ad and to the splash
        // listener. It does nothing once the wrapper has been released.
        view.setOnClickListener(new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (adWrapper != null) {
                    if (adWrapper.getAdapterAdInfo() != null) {
                        adWrapper.getAdapterAdInfo().adExposure(v);
                        adWrapper.getAdapterAdInfo().adClick(v);
                    }

                    if (splashListener != null) {
                        splashListener.onAdExpose(adWrapper);
                        splashListener.onAdClick(adWrapper);
                    }
                }
            }
        });
        // Needs a live wrapper with ad info; here only the action button is passed in.
        adWrapper.getAdapterAdInfo().readyTouch(view);
    }

    @Override
    public void onExpose() {
        if (adWrapper != null) {
            adWrapper.markExposed();
            reportExposure();
        }
    }

    @Override
    public void release() {
        // The parent is released first, then the listener and container references are dropped,
        // and finally the wrapper is released.
        super.release();
        splashListener = null;
        splashContainer = null;
        releaseAdInfo();
    }

    /**
     * 按素材类型渲染开屏内容
     */
    private void renderSplash() {
        // Material type 2 gets the card layout; any other type gets the full-image layout.
        if (adWrapper.getAdapterAdInfo().getMaterialType() == 2) {
            renderNativeSplash();
        } else {
            renderImageSplash();
        }
    }


    /**
     * 添加开屏按钮
     */
    private void addActionButton() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.adsuyi_admobile_view_splash_action_button, this, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button is centered at the bottom, 32dp up, and at least 187dp wide.
        params.bottomMargin = ADSuyiDisplayUtil.dp2px(32);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(params);
        view.setMinimumWidth(ADSuyiDisplayUtil.dp2px(187));
        TextView tvSplashAdActionButton = view.findViewById(R.id.adsuyi_admobile_tv_splash_action_button);
        // A null or empty button text falls back to a fixed default label.
        tvSplashAdActionButton.setText(TextUtils.isEmpty(getActionButtonContent()) ? "立即查看" : getActionButtonContent());

        setClickView(view);
        addView(view);
    }

    /**
     * 渲染开屏广告
     */
    public void showSplash() {
        // Nothing is shown unless the container, the wrapper and its ad info are all present. The
        // steps then run in order: content, button, listener, checker, icon, skip hook, and
        // finally attaching to the container.
        if (splashContainer != null && adWrapper != null && adWrapper.getAdapterAdInfo() != null) {
            renderSplash();
            addActionButton();
            splashContainer.setSplashAdListener(splashListener);
            // The checker is created before the container receives it and before addExposeView
            // starts it, since addExposeView relies on this field being set.
            exposeChecker = new ADSuyiExposeChecker(this);
            splashContainer.setExposeChecker(exposeChecker);
            addPlatformIcon(R.drawable.adsuyi_admobile_platform_icon, this, 10);
            // Skipping marks both exposed and image loaded before trying to report, so the
            // wrapper's gate is asked with both events marked.
            splashContainer.setSplashSkipListener(new ADSuyiSplashSkipListener() {
                @Override
                public void onAdSkip() {
                    if (adWrapper != null) {
                        adWrapper.markExposed();
                        adWrapper.markImageLoaded();
                        reportExposure();
                    }
                }
            });
            addExposeView(this);
        }
    }

    /**
     * 添加曝光监测的视图
     */
    private void addExposeView(View view) {
        // Detaches this view from any current parent, adds it full size to the splash container,
        // then starts checking exposure on the container.
        if (view != null) {
            ADSuyiViewUtil.removeSelfFromParent(view);
            splashContainer.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            exposeChecker.startExposeCheck(splashContainer);
        }
    }

    /**
     * 添加平台标识
     */
    public static void addPlatformIcon(int drawable, RelativeLayout container, int margin) {
        // Adds an icon to the bottom-left corner with the same margin on all four sides.
        // showSplash uses a 10dp margin.
        if (container != null) {
            try {
                ImageView ivPlatform = new ImageView(container.getContext());
                ivPlatform.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivPlatform.setImageResource(drawable); // 图片宽高比例：46 ： 18

                // The height is 12dp in pixels, and the width keeps the image's 46:18 ratio. For
                // example, at density 3 the height is 36 and the width is 46 × 36 / 18 = 92.
                final float scale = container.getResources().getDisplayMetrics().density;
                int height = (int) (12 * scale);
                int width = 46 * height / 18;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.setMargins(ADSuyiDisplayUtil.dp2px(margin),
                        ADSuyiDisplayUtil.dp2px(margin),
                        ADSuyiDisplayUtil.dp2px(margin),
                        ADSuyiDisplayUtil.dp2px(margin));
                ivPlatform.setLayoutParams(params);
                container.addView(ivPlatform);
            } catch (Exception e) {
                // Any failure while adding the icon is only printed, so the rest of showSplash
                // still runs.
                e.printStackTrace();
            }
        }
    }
}
