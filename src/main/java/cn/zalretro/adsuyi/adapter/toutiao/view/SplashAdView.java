/*
 * Splash container view that starts a Toutiao splash request only after it has been measured large
 * enough, then shows the ad inside itself. Attach adds it to the ADSuyi container at full size.
 * The first suitable onMeasure builds an AdSlot sized to the measured area and hands loading to a
 * SplashEventListener, which calls showSplash back on success. Detach releases that listener and
 * clears the native and the container, so no further request starts.
 */
package cn.zalretro.adsuyi.adapter.toutiao.view;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.toutiao.ads.SplashAdapter;
import cn.zalretro.adsuyi.adapter.toutiao.banner.SplashEventListener;
import cn.zalretro.adsuyi.adapter.toutiao.util.DownloadUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdView extends RelativeLayout {

    private ADSuyiSplashAdContainer container;
    private TTAdNative adNative;
    private int screenHeight;
    private String codeId;
    private int timeoutMs;
    private ADSuyiSplashAdListener listener;
    private SplashEventListener loader;

    private boolean expressMode;

    private int buttonType;

    public SplashAdView(TTAdNative adNative, String codeId, int timeoutMs,
                        ADSuyiSplashAdContainer container, ADSuyiSplashAdListener listener,
                        boolean expressMode, int buttonType) {
        // The container must be non-null here, because its context is read before any null check.
        super(container.getContext());
        this.adNative = adNative;
        this.codeId = codeId;
        this.timeoutMs = timeoutMs;
        this.container = container;
        this.listener = listener;
        this.expressMode = expressMode;
        this.buttonType = buttonType;
        // Screen height is captured once and used as the size threshold in loadAd.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
    }

    public void attach(){
        if (container != null) {
            container.addView(this, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void detach(){
        adNative = null;
        container = null;
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }

    public ADSuyiSplashAdContainer getAdContainer() {
        return container;
    }

    /**
     * Guards loadAd so that repeated measure passes issue only one request.
     */
    private boolean loadStarted;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure can run several times, and each pass retries loadAd until a request has
        // started.
        loadAd(getMeasuredWidth(), getMeasuredHeight());
    }

    // 只有在布局高度超过屏幕一半时才请求开屏广告
    private void loadAd(int width, int height){
        // For example, with a 1920-pixel screen the measured height must exceed 960 before
        // loading. After detach, container and adNative are null, so no load starts.
        if (loadStarted ||
                container == null || adNative == null ||
                width <= 0 || height <= screenHeight * 0.5f){
            return;
        }

        loadStarted = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(width, height)
                .setSplashButtonType(buttonType)
                .setDownloadType(DownloadUtils.getDownloadType())
                .build();
        // The listener holds this view so it can display the ad through showSplash and reach the
        // container through getAdContainer.
        loader = new SplashEventListener(this, codeId, listener, expressMode);
        adNative.loadSplashAd(adSlot, loader, timeoutMs);
    }

    public void showSplash(TTSplashAd ad, SplashAdapter ada){
        // The SDK's splash view is added to fill this layout at full width and height.
        addView(ad.getSplashView(), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

}
