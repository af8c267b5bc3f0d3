/*
 * Reads the offer wall address from the ad config that LoginCacheUtil holds, and gives an empty
 * string rather than null when the config or its field is missing, so callers never get null.
 */
package com.prinelio.friendread.ad;

import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.utils.LoginCacheUtil;

/**
 * The XiQu game/offer wall: its page address comes with the server's ad config (xiqu_url).
 */
public class XiQuAdUtils {

    /**
     * The offer wall address from the stored ad config, or "" before the config has arrived.
     */
    public static String getXiQuUrl() {
        AdConfigBean.ReadAdConfig config = LoginCacheUtil.getReadAdConfig();
        return config == null || config.getXiqu_url() == null ? "" : config.getXiqu_url();
    }
}
