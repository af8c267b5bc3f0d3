/*
 * Loads one Toutiao express interstitial ad, wraps it in a ToutiaoInterstitialAdapter, attaches an
 * interaction listener and starts rendering. Load errors, render failures and the ad's click,
 * show, render-success and dismiss events are each posted to a main-thread handler and then
 * forwarded to the caller's listener together with the shared adInfo. The caller hears that an ad
 * was received and ready only after rendering succeeds, not when the SDK first returns data.
 * release drops the ad and adInfo and clears the handler, so queued events are discarded.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.ads.ToutiaoInterstitialAdapter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * des   : 穿山甲插屏广告加载器
 * <p>
 */
public class InterstitialAdLoader extends ToutiaoBaseAdapter<ADSuyiInterstitialAdListener> implements TTAdNative.NativeExpressAdListener {
    /**
     * Main-looper handler that moves every SDK callback onto the UI thread; it is null after
     * release, and each post checks for that.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ADSuyiInterstitialAd interstitialAd;
    /**
     * Shared by all interaction callbacks below; each of them checks it for null because release
     * clears it.
     */
    private ToutiaoInterstitialAdapter adInfo;

    public InterstitialAdLoader(String placementId, ADSuyiInterstitialAd interstitialAd, ADSuyiInterstitialAdListener adListener) {
        super(placementId, adListener);
        this.interstitialAd = interstitialAd;
    }

    /**
     * Forwards the SDK load error code and message unchanged, on the main thread.
     */
    @Override
    public void onError(final int i, final String s) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(i, s);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // 返回数据为空，视为加载失败
        if (ads == null || ads.isEmpty()) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }

        // With no listener there is nobody to notify, so the ad is neither wrapped nor rendered.
        if (getAdListener() == null) return;

        // 广告对象已释放时不再处理
        if (ADSuyiAdUtil.isReleased(interstitialAd)) {
            return;
        }

        // Only the first returned ad is used; any further ads in the list are ignored.
        final TTNativeExpressAd ad = ads.get(0);

        // A null first entry is treated the same way as an empty list: code -20110 with the fixed
        // empty-data message.
        if (ad == null) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }

        // The wrapper takes the activity from the interstitial ad, which the isReleased check
        // above has just tested.
        adInfo = new ToutiaoInterstitialAdapter(interstitialAd.getActivity(), getPlatformPosId());
        adInfo.setExpressAd(ad);
        adInfo.setAdListener(getAdListener());


        // The listener is attached before render is called, so the render result and later show,
        // click and dismiss events are delivered to it.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getAdListener() == null || adInfo == null) return;
                            getAdListener().onAdClick(adInfo);
                        }
                    });
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getAdListener() == null || adInfo == null) return;
                            getAdListener().onAdExpose(adInfo);
                        }
                    });
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Both calls happen in this order in one runnable, so the caller
                            // receives the ad and learns it is ready in a single main-thread step
                            // once rendering succeeds.
                            if (getAdListener() == null || adInfo == null) return;
                            getAdListener().onAdReceive(adInfo);
                            getAdListener().onAdReady(adInfo);
                        }
                    });
                }

            }

            @Override
            public void onAdDismiss() {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getAdListener() == null || adInfo == null) return;
                            getAdListener().onAdClose(adInfo);
                        }
                    });
                }
            }

            @Override
            public void onRenderFail(View view, final String msg, final int code) {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A render failure goes to onAdFailed with the SDK's code and message,
                            // and no receive or ready event follows for this ad.
                            onAdFailed(code, msg);
                        }
                    });
                }
            }
        });
        // Starts rendering; the outcome comes back only through onRenderSuccess or onRenderFail
        // above.
        ad.render();
    }

    @Override
    public void release() {
        super.release();
        interstitialAd = null;
        // The adapter is released before its reference is cleared, and the callbacks above then
        // find adInfo null and return.
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
