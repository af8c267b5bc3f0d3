/*
 * Reports banner close clicks to the ad listener on the main thread by posting through a handler.
 * Release drops any pending posts and the handler, so a close clicked just before release may
 * never reach the listener.
 */
package cn.zalretro.adsuyi.adapter.toutiao.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;

/**
 * 穿山甲横幅广告
 */

public class ToutiaoBannerAdapter extends BaseAdapter<ADSuyiBannerAdListener> {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ToutiaoBannerAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void onCloseClick(final View closeView) {
        // The handler is null after release, so clicks after that are ignored.
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked when the task runs, not when it was posted.
                    if (getAdListener() != null) {
                        getAdListener().onAdClose(ToutiaoBannerAdapter.this);
                    }
                }
            });
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
