// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;

/**
 * The view a splash ad is shown in; keeps what the platform adapters hand it.
 */
public class ADSuyiSplashAdContainer extends RelativeLayout {

    private ADSuyiSplashAdListener splashAdListener;
    private ADSuyiExposeChecker exposeChecker;
    private ADSuyiSplashSkipListener splashSkipListener;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public void setSplashAdListener(ADSuyiSplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    public void setExposeChecker(ADSuyiExposeChecker exposeChecker) {
        this.exposeChecker = exposeChecker;
    }

    public void setSplashSkipListener(ADSuyiSplashSkipListener splashSkipListener) {
        this.splashSkipListener = splashSkipListener;
    }

    /** The area, in this view's coordinates, that counts as a click on the ad. Ignored here. */
    public void setCustomClickCoordinates(float left, float top, float right, float bottom) {
    }
}
