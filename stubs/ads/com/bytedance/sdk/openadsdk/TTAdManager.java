// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Creates ad loaders.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);
}
