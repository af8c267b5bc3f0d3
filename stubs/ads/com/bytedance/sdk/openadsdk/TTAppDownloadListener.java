// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Told of app downloads started from an ad. Nothing is ever downloaded here.
 */
public interface TTAppDownloadListener {
}
