/*
 * Handles Toutiao splash-load callbacks for a request started by SplashAdView and hands the loaded
 * ad back to that view for display. Failures and timeouts are posted to the main looper before
 * they reach onAdFailed. On success, the SplashAdapter is built against the view's container, and
 * the view shows the ad within the callback itself; only the onAdReceive notice is posted. Release
 * drops the view reference, releases the adapter and empties the handler.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.ads.SplashAdapter;
import cn.zalretro.adsuyi.adapter.toutiao.view.SplashAdView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashEventListener extends ToutiaoBaseAdapter<ADSuyiSplashAdListener>
        implements TTAdNative.SplashAdListener {

    /**
     * Nulled by release; callbacks that arrive later find it null and post nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private SplashAdView splashView;

    private boolean expressMode;

    private SplashAdapter splashAd;

    public SplashEventListener(SplashAdView splashView, String codeId, ADSuyiSplashAdListener listener, boolean expressMode) {
        super(codeId, listener);
        this.splashView = splashView;
        this.expressMode = expressMode;
    }

    @Override
    public void onError(final int i, final String s) {
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(i,s);
                }
            });
        }
    }

    @Override
    public void onSplashAdLoad(final TTSplashAd ad) {
        if (ad == null){
            if (handler != null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }

        // With no listener, or after release has cleared splashView, a loaded ad is ignored and no
        // failure is reported.
        if (getAdListener() == null || splashView == null){
            return;
        }
        // The adapter is bound to the ADSuyi container that SplashAdView was created with, not to
        // SplashAdView itself.
        splashAd = new SplashAdapter(getPlatformPosId(), expressMode, splashView.getAdContainer());
        splashAd.applyAdInfo(ad);
        splashAd.setAdListener(getAdListener());
        // Unlike the failure paths, this adds the splash view on whatever thread delivered the
        // callback, before the posted notice below.
        splashView.showSplash(ad, splashAd);

        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may be gone by the time the posted task
                    // runs.
                    if (getAdListener() != null){
                        getAdListener().onAdReceive(splashAd);
                    }
                }
            });
        }
    }

    @Override
    public void onTimeout() {
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(-20100, "\u83b7\u53d6\u5e7f\u544a\u8d85\u65f6");
                }
            });
        }
    }

    @Override
    public void release() {
        super.release();
        splashView = null;
        if (splashAd != null){
            splashAd.release();
            splashAd = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
