// Stand-in for Umeng Share (com.umeng.socialize, share-core not served): no share app is installed here, so share and sign-in answer onError.
package com.umeng.socialize;

/**
 * Share and sign-in options.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** Whether a profile fetch authorises first. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
