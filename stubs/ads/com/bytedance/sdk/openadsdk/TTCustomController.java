// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Lets the host decide which device data the SDK may use.
 */
public abstract class TTCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
