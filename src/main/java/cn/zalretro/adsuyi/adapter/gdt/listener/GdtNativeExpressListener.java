/*
 * Bridges the GDT native express ad callbacks to an ADSuyiNativeAdListener. When ads load, each
 * NativeExpressADView is wrapped in a GdtNativeAdAdapter, and the wrappers are kept in adInfos and
 * handed on in one onAdReceive call. Later render-fail, exposure, click and close callbacks use
 * that list to find the wrapper for the view GDT reports, and forward only when one is found. So
 * onADLoaded must run before any later event can reach the listener, and release empties the
 * shared list.
 */
package cn.zalretro.adsuyi.adapter.gdt.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.gdt.data.GdtNativeAdAdapter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板的广告监听
 */
public class GdtNativeExpressListener extends GdtBaseListener<ADSuyiNativeAdListener> implements NativeExpressAD.NativeExpressADListener {

    /**
     * Handed to every GdtNativeAdAdapter built in onADLoaded.
     */
    private String appId;
    /**
     * Shared by all the callbacks. It is null until the first successful load and again after
     * release.
     */
    private List<ADSuyiNativeAdInfo> adInfos;

    public GdtNativeExpressListener(String appId, String platformPosId, ADSuyiNativeAdListener adListener){
        super(platformPosId,adListener);this.appId = appId;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // A null or empty result counts as a load failure with code -20110, and this check runs
        // even when no listener is set.
        if (list == null || list.isEmpty()) {
            onAdFailed(-20110, "返回的广告数据为空");
            return;
        }

        // Without a listener no wrappers are built, so later callbacks have nothing to match.
        if (null == getAdListener()) {
            return;
        }

        // Each load builds a fresh list, so later lookups only see views from the latest load.
        adInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            GdtNativeAdAdapter adapter = new GdtNativeAdAdapter(appId, getPlatformPosId());
            adapter.setNativeExpressADView(list.get(i));
            adapter.setAdListener(getAdListener());
            adInfos.add(adapter);
        }

        getAdListener().onAdReceive(adInfos);
    }


    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        if (null == getAdListener()) {
            return;
        }
        // Matches the reported view to its wrapper. Views not found here are dropped silently.
        ADSuyiNativeAdInfo adInfo = ADSuyiAdUtil.getAdInfoWithAdapterAdInfo(adInfos, nativeExpressADView);
        if (adInfo != null) {
            // GDT passes no failure detail, so the error is a fixed -1 "unknown".
            getAdListener().onRenderFailed(adInfo, new ADSuyiError(-1, "unknown"));
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // 不需要回调
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        if (null == getAdListener()) {
            return;
        }
        ADSuyiNativeAdInfo adInfo = ADSuyiAdUtil.getAdInfoWithAdapterAdInfo(adInfos, nativeExpressADView);
        if (adInfo != null) {
            getAdListener().onAdExpose(adInfo);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        if (null == getAdListener()) {
            return;
        }
        ADSuyiNativeAdInfo adInfo = ADSuyiAdUtil.getAdInfoWithAdapterAdInfo(adInfos, nativeExpressADView);
        if (adInfo != null) {
            getAdListener().onAdClick(adInfo);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (null == getAdListener()) {
            return;
        }
        ADSuyiNativeAdInfo adInfo = ADSuyiAdUtil.getAdInfoWithAdapterAdInfo(adInfos, nativeExpressADView);
        if (adInfo != null) {
            getAdListener().onAdClose(adInfo);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) { }

    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) { }

    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) { }

    @Override
    public void onNoAD(AdError adError) {
        // Forwards GDT's own error code and message unchanged through the shared failure path.
        onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void release() {
        super.release();
        // Releases the wrappers and then drops the list, so later event lookups start from null.
        ADSuyiAdUtil.releaseList(adInfos);
        adInfos = null;
    }
}
