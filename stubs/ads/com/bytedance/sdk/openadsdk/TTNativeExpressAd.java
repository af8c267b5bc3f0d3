// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * A loaded express (template) ad. Never created by the stand-in, since every load answers
 * "no ad".
 */
public interface TTNativeExpressAd {

    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setSlideIntervalTime(int intervalMillis);

    void render();

    void showInteractionExpressAd(Activity activity);

    void destroy();

    /**
     * Told of rendering and of the user's actions on an express ad.
     */
    interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * The express listener of an interstitial, which can also be dismissed.
     */
    interface AdInteractionListener extends ExpressAdInteractionListener {

        void onAdDismiss();
    }
}
