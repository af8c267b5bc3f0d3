// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): loads always answer "no ad".
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * Told how a banner load and show went.
 */
public interface UnifiedBannerADListener {

    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
