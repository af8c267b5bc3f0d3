// Stand-in for a class of the ADSuyi Pangle adapter (cn.zalretro.adsuyi.adapter.toutiao, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener set on Pangle ads that install an app. Nothing is downloaded here.
 */
public class ToutiaoDownloadListener implements TTAppDownloadListener {
}
