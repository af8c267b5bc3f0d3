// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): loads always answer "no ad".
package com.qq.e.ads.nativ;

import java.util.List;

import com.qq.e.comm.util.AdError;

/**
 * Native express ads; only its listener type is used here.
 */
public class NativeExpressAD {

    /**
     * No instance can be made here, whereas the app builds GDT's real NativeExpressAD and calls
     * loadAD on it to fetch ads.
     */
    private NativeExpressAD() {
    }

    /**
     * Told how a native express load, render and show went.
     */
    public interface NativeExpressADListener {

        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
