// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;

/**
 * The view a self-rendered banner is shown in. It never refreshes on its own here.
 */
public abstract class ADSuyiBannerAdContainer extends RelativeLayout {

    private final long refreshInterval;
    private final ADSuyiAdSize adSize;
    private ADSuyiExposeChecker exposeChecker;

    public ADSuyiBannerAdContainer(Context context, long refreshInterval, ADSuyiAdSize adSize) {
        super(context);
        this.refreshInterval = refreshInterval;
        this.adSize = adSize;
    }

    /** Asks for the next banner. */
    public abstract void onRefresh();

    /**
     * Takes the rendered banner and its close button, and starts the exposure check on the banner.
     */
    public void refreshView(View contentView, View closeView, ADSuyiExposeChecker exposeChecker) {
        if (this.exposeChecker != null) {
            this.exposeChecker.releaseExposeCheck();
        }
        this.exposeChecker = exposeChecker;
        if (exposeChecker != null) {
            exposeChecker.startExposeCheck(contentView);
        }
    }

    public void release() {
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }
}
