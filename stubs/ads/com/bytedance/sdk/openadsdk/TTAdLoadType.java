// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Whether a load is for an ad shown now or a preload.
 */
public enum TTAdLoadType {
    PRELOAD
}
