/*
 * Receives splash-ad load callbacks from the Toutiao SDK and turns them into ADSuyi events,
 * placing the returned splash view directly in the given ADSuyi container. Each callback is
 * re-posted through a main-looper Handler, so failure reports, adapter creation, view insertion
 * and onAdReceive all run on the main thread. A successful load builds a SplashAdapter around the
 * container, copies the ad info and listener into it, adds the SDK's splash view, and then reports
 * the adapter. Release must come last: it clears the handler, and any SDK callback after that
 * posts nothing.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.toutiao.ads.SplashAdapter;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashContainerListener extends ToutiaoBaseAdapter<ADSuyiSplashAdListener>
        implements TTAdNative.SplashAdListener {

    /**
     * Set to null by release; each callback checks it, so callbacks arriving after release post
     * nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ADSuyiSplashAdContainer container;

    private boolean expressMode;

    private SplashAdapter splashAd;

    public SplashContainerListener(ADSuyiSplashAdContainer container, String codeId, ADSuyiSplashAdListener listener, boolean expressMode) {
        super(codeId, listener);
        this.container = container;
        this.expressMode = expressMode;
    }

    @Override
    public void onError(final int i, final String s) {
        // The SDK's error code and message are passed to onAdFailed unchanged, only moved onto the
        // main thread.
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
        // A null ad is reported as a failure with code -20110 instead of being wrapped in an
        // adapter.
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

        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-checked when the task runs; if either is missing, nothing is built, added
                    // or reported.
                    if (getAdListener() == null || container == null){
                        return;
                    }
                    splashAd = new SplashAdapter(getPlatformPosId(), expressMode, container);
                    splashAd.applyAdInfo(ad);
                    splashAd.setAdListener(getAdListener());
                    // The view is added before onAdReceive, so it is already in the container when
                    // the listener learns of the ad.
                    addSplashView(ad.getSplashView());
                    getAdListener().onAdReceive(splashAd);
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
                    // A load timeout is reported as a failure with code -20100.
                    onAdFailed(-20100, "\u83b7\u53d6\u5e7f\u544a\u8d85\u65f6");
                }
            });
        }
    }

    @Override
    public void release() {
        super.release();
        // The adapter is released before the handler is cleared, and pending posted tasks are
        // removed so none of them runs after release.
        if (splashAd != null){
            splashAd.release();
            splashAd = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void addSplashView(View view){
        if (view == null){
            return;
        }
        if (container != null){
            // Detaching the view from any earlier parent first keeps addView from failing because
            // the view already has a parent.
            ADSuyiViewUtil.removeSelfFromParent(view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
