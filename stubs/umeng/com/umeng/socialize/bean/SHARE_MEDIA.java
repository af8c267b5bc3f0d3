// Stand-in for Umeng Share (com.umeng.socialize, share-core not served): no share app is installed here, so share and sign-in answer onError.
package com.umeng.socialize.bean;

import java.util.Locale;

/**
 * The share and sign-in platforms.
 */
public enum SHARE_MEDIA {
    /**
     * Only four of Umeng's platforms exist here.
     */
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE;

    /** The platform key used in reports: the constant's name in lower case. */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
