// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * Base of every ad listener: the failure callback all ad types share.
 */
public interface ADSuyiAdListener {

    void onAdFailed(ADSuyiError error);
}
