/*
 * Renders an already loaded interstitial ad into a template inside this layout, and wires up its
 * clicks and exposure reporting. All the work starts in the constructor. By then the field
 * initializers have built the listeners; setupExposeCheck renders the template and starts an
 * expose checker on the template's click container. Exposure can be tried from image load, video
 * cover load and visibility. Each marks its event on the ad holder, and the holder's
 * canReportExpose() then decides whether to report. release() drops the holder and the listener,
 * so any late callback returns without effect.
 */
package cn.zalretro.adsuyi.adapter.admobile.view;

import admsdk.library.ad.listener.VideoAdListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeVideoAd;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.adapter.admobile.data.InterstitialAdInfo;
import cn.zalretro.adsuyi.adapter.admobile.view.interstitial.template.InterstitialTemplate;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

import java.util.List;

/**
 * description ： 插屏自渲染View
 */
public class InterstitialNativeView extends RelativeLayout {

    private ImageView closeView;
    private ViewGroup clickContainer;
    private List<View> clickViews;
    private InterstitialAdInfo adHolder;
    private ADSuyiInterstitialAdListener adListener;
    private DisplayMetrics displayMetrics;
    private InterstitialTemplate nativeRenderer;
    private int renderType;

    /**
     * The holder must carry ad info for anything to render. Without it the view stays empty and
     * closeView stays null.
     */
    public InterstitialNativeView(Context context, InterstitialAdInfo ADSuyiInterstitial,
                                  ADSuyiInterstitialAdListener adListener, int renderType) {
        super(context);
        this.adHolder = ADSuyiInterstitial;
        this.adListener = adListener;
        this.renderType = renderType;
        displayMetrics = context.getResources().getDisplayMetrics();
        setupExposeCheck();
    }

    /**
     * 释放ExposeCheck
     */
    private void releaseExposeCheck() {
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    /**
     * One instance is shared by every click view. A click reports an exposure and then a click
     * against clickContainer, not against the tapped view.
     */
    private ADSuyiSingleClickListener clickListener = new ADSuyiSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (adHolder != null) {
                if (adHolder.getAdapterAdInfo() != null && clickContainer != null) {
                    adHolder.getAdapterAdInfo().adExposure(clickContainer);
                    adHolder.getAdapterAdInfo().adClick(clickContainer);
                }

                if (adListener != null) {
                    adListener.onAdExpose(adHolder);
                    adListener.onAdClick(adHolder);
                }
            }
        }
    };

    private ADSuyiImageLoaderCallback imageCallback = new ADSuyiImageLoaderCallback() {

        @Override
        public void onError() {
            super.onError();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (adHolder != null) {
                adHolder.markImageLoaded();
                reportExposure();
            }
        }
    };
    /**
     * Registered only for video ads; the cover-load success event is the only one that affects
     * reporting.
     */
    private VideoAdListener videoListener = new VideoAdListener() {

        @Override
        public void onVideoCoverLoadSuccess() {
            if (adHolder != null) {
                adHolder.markVideoCoverLoaded();
                reportExposure();
            }
        }

        @Override
        public void onVideoCoverLoadError() {
        }

        @Override
        public void onVideoError(IAdmNativeVideoAd admNativeVideoAd) {
        }

        @Override
        public void onVideStart(IAdmNativeVideoAd admNativeVideoAd) {
        }

        @Override
        public void onVideoFinish(IAdmNativeVideoAd admNativeVideoAd) {
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Has an effect only after rendering has set closeView, so a view built from an empty holder
     * ignores this call.
     */
    public void setCloseClickListener(OnClickListener listener) {
        if (closeView != null) {
            closeView.setOnClickListener(listener);
        }
    }


    private ADSuyiExposeChecker exposeChecker;

    /**
     * 设置曝光检测
     */
    private void setupExposeCheck() {
        if (adHolder == null || adHolder.getAdapterAdInfo() == null)
            return;

        // Rendering must come first because the checker below watches clickContainer, and
        // clickContainer is assigned during rendering.
        renderNativeAd();

        releaseExposeCheck();

        exposeChecker = new ADSuyiExposeChecker(new ADSuyiExposeListener() {
            @Override
            public void onExpose() {
                if (adHolder != null) {
                    adHolder.markExposed();
                    reportExposure();
                }
            }
        });
        exposeChecker.startExposeCheck(clickContainer);
    }

    private void renderNativeAd() {
        IAdmNativeAd materialData = adHolder.getAdapterAdInfo();
        final int type;
        // A video ad that implements IAdmNativeVideoAd gets type 4 and the video listener.
        // Otherwise material type 2 gives type 2 and anything else gives type 1. An ad flagged as
        // video that lacks the video interface falls through to the material-type check.
        if (materialData.isVideo() && materialData instanceof IAdmNativeVideoAd) {
            type = 4;
            IAdmNativeVideoAd videoAd = (IAdmNativeVideoAd) materialData;
            videoAd.registerVideoListener(videoListener);
        } else {
            if (materialData.getMaterialType() == 2) {
                type = 2;
            } else {
                type = 1;
            }
        }

        nativeRenderer = InterstitialTemplate.create(this, type, materialData, imageCallback);
        nativeRenderer.setRenderType(renderType);
        nativeRenderer.initView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(nativeRenderer.getContentView(), layoutParams);
        // Screen pixels are passed to the template after its content view has been added.
        nativeRenderer.setScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);

        clickContainer = nativeRenderer.getClickContainer();
        clickViews = nativeRenderer.getClickViews();
        // Each view from the template gets the shared click listener and is handed to the ad
        // through readyTouch.
        for (int i = 0; i < clickViews.size(); i++) {
            View view = clickViews.get(i);
            view.setOnClickListener(clickListener);
            materialData.readyTouch(view);
        }

        closeView = nativeRenderer.getCloseView();
    }

    /**
     * 上报曝光
     */
    private void reportExposure() {
        if (adHolder == null) return;
        // Visibility, image load and video cover load all reach this method; the holder's gate
        // decides which attempt actually reports.
        if (adHolder.canReportExpose()) {
            if (adHolder.getAdapterAdInfo() != null && clickContainer != null) {
                adHolder.getAdapterAdInfo().adExposure(clickContainer);
            }
            if (adListener != null && adHolder != null) {
                adListener.onAdExpose(adHolder);
            }
        }
    }

    public void release() {
        adHolder = null;
        adListener = null;
        // Views keep the listener instance already set on them. After this point a click finds
        // adHolder null and does nothing.
        clickListener = null;
        releaseExposeCheck();

        if (nativeRenderer != null) {
            nativeRenderer.release();
            nativeRenderer = null;
        }
    }
}
