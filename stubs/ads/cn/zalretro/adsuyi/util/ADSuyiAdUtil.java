// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.util;

import java.util.List;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

/**
 * Helpers the platform adapters share for ads and ad infos.
 */
public final class ADSuyiAdUtil {

    private ADSuyiAdUtil() {
    }

    public static boolean isReleased(ADSuyiAd<?> ad) {
        return ad == null || ad.isReleased();
    }

    public static void releaseList(List<? extends ADSuyiAdInfo> adInfos) {
        if (adInfos == null) {
            return;
        }
        for (ADSuyiAdInfo adInfo : adInfos) {
            if (adInfo != null) {
                adInfo.release();
            }
        }
    }

    /**
     * Finds the info wrapping the given platform ad object, or null.
     */
    public static <T extends ADSuyiAdInfo> T getAdInfoWithAdapterAdInfo(List<T> adInfos, Object adapterAdInfo) {
        if (adInfos == null || adapterAdInfo == null) {
            return null;
        }
        for (T adInfo : adInfos) {
            if (adInfo != null && adInfo.getAdapterAdInfo() == adapterAdInfo) {
                return adInfo;
            }
        }
        return null;
    }
}
