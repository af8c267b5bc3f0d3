/*
 * Shows an interstitial, held as the adapter's ad info, through the express-ad call at most once
 * per adapter. Readiness and expiry are fixed here, so the shown flag, the release state and
 * whether ad info exists decide whether a show happens. Release clears the main-thread handler.
 */
package cn.zalretro.adsuyi.adapter.toutiao.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲插屏广告
 */

public class ToutiaoInterstitialAdapter extends BaseAdapter<ADSuyiInterstitialAdListener> implements ADSuyiInterstitialAdInfo {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    //需要有个状态的变量保证插屏只展示一次
    private boolean interstitialShown;

    public ToutiaoInterstitialAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    @Override
    public void showInterstitial(Activity activity) {
        if (activity != null && !isReleased() && isReady() && getAdapterAdInfo() != null && !hasShown() && !hasExpired()) {
            // Set before the show call, so any later call finds the ad already shown and does
            // nothing.
            interstitialShown = true;
            ((TTNativeExpressAd) getAdapterAdInfo()).showInteractionExpressAd(activity);
        }
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean hasShown() {
        return interstitialShown;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Close clicks send no callback to the listener here.
     */
    @Override
    public void onCloseClick(View closeView) {

    }
}
