/*
 * Loads a native banner ad through the SDK client and renders it into a template inside this
 * auto-refreshing banner container. The constructor sizes the client and starts the first load at
 * once. Each successful load releases the previous wrapper, builds a new one, tells the user
 * listener, then renders. The template is built on the first render only, and later loads just
 * rebind its data. Exposure is tried from two sources, the image-load callback and the visibility
 * checker. Each marks its event on the shared wrapper, and the wrapper's canReportExpose() gate
 * then decides whether a report goes out.
 */
package cn.zalretro.adsuyi.adapter.admobile.view;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.listener.AdLoadListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.business.AdmobileAdClient;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiBannerAdContainer;
import cn.zalretro.adsuyi.adapter.admobile.data.AdmobileAdInfo;
import cn.zalretro.adsuyi.adapter.admobile.view.banner.template.BannerTemplate;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/**
 * description ： Banner自渲染View
 */
public class BannerAdView extends ADSuyiBannerAdContainer implements ADSuyiExposeListener {

    private IAdmobileAdClient adClient; // AdmobileAdClient（Admobile SDK）
    private AdmobileAdInfo<ADSuyiBannerAdListener, IAdmNativeAd> adWrapper; // 包装类
    private String posId; // 代码位Id
    private boolean cacheable;
    private boolean forceRefresh;
    private String extraData;
    private ADSuyiAdSize adSize; // 广告尺寸
    private ADSuyiBannerAdListener adListener; // 用户层监听
    private View container; // 自渲染容器

    /**
     * Runs after the template finishes loading the ad image. It marks the load on the current
     * wrapper and tries to report exposure, and does nothing if the wrapper has already been
     * released.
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
                reportExpose();
            }
        }
    };

    private BannerTemplate nativeHolder; // 自渲染ViewHolder

    /**
     * Passed to every loadAd call. Both branches return early once release() has nulled the user
     * listener, so a load that finishes after release renders nothing and reports nothing.
     */
    private AdLoadListener loadListener = new AdLoadListener() {

        @Override
        public void onSuccess(IAdmNativeAd admNativeAd) {
            if (admNativeAd == null || adListener == null) {
                return;
            }

            // Frees the previous load's wrapper before the new ad replaces it, so only one wrapper
            // is alive across refreshes.
            releaseAdInfo();

            adWrapper = new AdmobileAdInfo<>(posId);
            adWrapper.setAdapterAdInfo(admNativeAd);
            adWrapper.setAdListener(adListener);

            // The user listener hears about the new ad before it is rendered and before any
            // exposure can be reported for it.
            adListener.onAdReceive(adWrapper);

            renderAd();
        }

        @Override
        public void onFailed(String s) {
            if (adListener != null) {
                adListener.onAdFailed(ADSuyiError.createErrorDesc("admobile", posId, -10002, "广告获取失败, 数据为空, " + s));
            }
        }
    };

    public BannerAdView(Context context, String posId, boolean cacheable, boolean forceRefresh, String extraData,
                        long refreshInterval, ADSuyiAdSize adSize, ADSuyiBannerAdListener adListener, View container) {
        super(context, refreshInterval, adSize);
        adClient = AdmobileAdClient.getInstance().getAdmobileAdClient();
        this.posId = posId;
        this.cacheable = cacheable;
        this.forceRefresh = forceRefresh;
        this.extraData = extraData;
        this.adListener = adListener;
        this.container = container;
        this.adSize = adSize;
        // A null size is passed to the client as 0 by 0.
        adClient.setAdSize(adSize == null ? 0 : adSize.getWidth(), adSize == null ? 0 : adSize.getHeight());
        // Starts the first load right away; any later onRefresh call repeats the same load with
        // the same parameters.
        onRefresh();
    }

    @Override
    public void onExpose() {
        // Reached through the ADSuyiExposeChecker that renderAd creates with this view as its
        // listener.
        if (adWrapper != null) {
            adWrapper.markExposed();
            reportExpose();
        }
    }

    @Override
    public void onRefresh() {
        // Both fields are null after release(), so a refresh call after teardown does nothing.
        if (adClient != null && loadListener != null) {
            adClient.loadAd(cacheable, forceRefresh, "BANNER", posId, extraData, loadListener);
        }
    }

    @Override
    public void release() {
        // Listeners are cleared first, so SDK callbacks that arrive during or after teardown hit
        // their null checks and return.
        loadListener = null;
        adListener = null;
        releaseAdInfo();
        if (adClient != null) {
            adClient.release();
            adClient = null;
        }
        if (nativeHolder != null) {
            nativeHolder.release();
            nativeHolder = null;
        }
        ADSuyiViewUtil.removeSelfFromParent(this);
        removeAllViews();
        super.release();
    }

    /**************************************私有函数*************************************/
    /**
     * 渲染视图
     */
    private void renderAd() {
        // The template and its click handlers are created only for the first ad. The layout type
        // chosen here stays fixed for every later ad, which only rebinds data below.
        if (nativeHolder == null) {
            final int type;
            String buttonTest = "";
            // Material type 2 with a height of exactly 100 gives type 1. Material type 2 with any
            // other height, or with no size, gives type 2 and also takes the ad's button text. Any
            // other material type gives type 4. For example, a 320×50 size with material type 2
            // yields type 2 with button text.
            int materialType = adWrapper.getAdapterAdInfo().getMaterialType();
            if (materialType == 2) {
                if (adSize != null && adSize.getHeight() == 100) {
                    type = 1;
                } else {
                    type = 2;
                    buttonTest = adWrapper.getAdapterAdInfo().getButtonText();
                }
            } else {
                type = 4;
            }
            // container must be a ViewGroup, or this cast throws ClassCastException.
            nativeHolder = BannerTemplate.create((ViewGroup) container, type, buttonTest, imageCallback);

            // 对广告点击区域设置点击事件
            nativeHolder.getClickView().setOnClickListener(new ADSuyiSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A click reports an exposure on the tapped view before the click, both to the
                    // SDK ad and to the user listener.
                    if (v != null && adWrapper != null && adWrapper.getAdapterAdInfo() != null) {
                        adWrapper.getAdapterAdInfo().adExposure(v);
                        adWrapper.getAdapterAdInfo().adClick(v);
                    }

                    if (adListener != null && adWrapper != null) {
                        adListener.onAdExpose(adWrapper);
                        adListener.onAdClick(adWrapper);
                    }
                }
            });
            addView(nativeHolder.getContentView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 对关闭按钮设置点击事件
            nativeHolder.getCloseView().setOnClickListener(new ADSuyiSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (adListener != null && adWrapper != null) {
                        adListener.onAdClose(adWrapper);
                    }
                }
            });
        }

        // Runs on every render, including refreshes, so the click view is handed to the current ad
        // rather than the first one.
        adWrapper.getAdapterAdInfo().readyTouch(nativeHolder.getClickView());

        // 数据回填
        nativeHolder.bindData(adWrapper.getAdapterAdInfo().getImageUrl(),
                adWrapper.getAdapterAdInfo().getTitle(),
                adWrapper.getAdapterAdInfo().getContent());

        // 上报曝光
        refreshView(nativeHolder.getContentView(), nativeHolder.getCloseView(), new ADSuyiExposeChecker(this));
    }

    /**
     * 上报曝光
     */
    private void reportExpose() {
        if (adWrapper == null) return;
        // Image load and visibility both reach this method; the wrapper's gate decides which
        // attempt actually reports.
        if (adWrapper.canReportExpose()) {
            if (nativeHolder != null && nativeHolder.getClickView() != null && adWrapper != null && adWrapper.getAdapterAdInfo() != null) {
                adWrapper.getAdapterAdInfo().adExposure(nativeHolder.getClickView());
            }
            if (adListener != null && adWrapper != null) {
                adListener.onAdExpose(adWrapper);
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
}
