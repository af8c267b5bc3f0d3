/*
 * Loads draw-style express video ads from the Toutiao SDK and turns each returned ad into a
 * TouTiaoDrawVodAdInfo sized by the constructor's width and height. The SDK calls onError or
 * onNativeExpressAdLoad, and both results and failures are posted to a main-thread handler before
 * they reach the listener. release drops the ad, releases the built list and clears the handler,
 * so any delivery still queued is discarded.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.ADSuyiDrawVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.ads.TouTiaoDrawVodAdInfo;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * des   : 穿山甲沉浸式视屏广告加载器
 * <p>
 */
public class DrawVodAdLoader extends ToutiaoBaseAdapter<ADSuyiDrawVodAdListener> implements TTAdNative.NativeExpressAdListener {
    /**
     * 渲染的宽度
     */
    private int width;
    /**
     * 渲染的高度
     */
    private int height;
    /**
     * 广告
     */
    private ADSuyiDrawVodAd drawVodAd;

    /**
     *广告加载成功后的数据
     */
    private List<ADSuyiDrawVodAdInfo> adInfoList;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread the SDK
     * reports on; release sets it to null, which is why every post checks it first.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public DrawVodAdLoader(int width, int height, ADSuyiDrawVodAd drawVodAd, String placementId, ADSuyiDrawVodAdListener drawVodAdListener) {
        super(placementId, drawVodAdListener);
        this.drawVodAd = drawVodAd;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(final int code, final String message) {
        // After release the handler is null, so a late SDK error is dropped instead of reported.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(code, message);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result is reported as a failure with code -20110 and the fixed
        // empty-data message, so an empty list never reaches onAdReceive.
        if (ads == null || ads.isEmpty()) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }

        if (getAdListener() == null) return;

        // 广告对象已释放时不再处理
        if (ADSuyiAdUtil.isReleased(drawVodAd)) {
            return;
        }

        // A fresh list is built on each load; null entries in ads are skipped, so three ads with
        // one null yield two infos.
        adInfoList = new ArrayList<ADSuyiDrawVodAdInfo>();

        for (int i = 0; i < ads.size(); i++) {
            TTNativeExpressAd ttNativeExpressAd = ads.get(i);

            if (adInfoList != null && ttNativeExpressAd != null) {

                TouTiaoDrawVodAdInfo adInfo = new TouTiaoDrawVodAdInfo(width,
                        height, drawVodAd.getActivity(), getPlatformPosId());
                // Every info gets the same caller listener, so later events on any of these ads
                // reach the caller.
                adInfo.setExpressAd(ttNativeExpressAd);
                adInfo.setAdListener(getAdListener());
                adInfoList.add(adInfo);

            }
        }

        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because release may run between posting
                    // and running, leaving adInfoList null.
                    if (getAdListener() == null || adInfoList == null) return;

                    getAdListener().onAdReceive(adInfoList);
                }
            });
        }
    }

    @Override
    public void release() {
        super.release();
        drawVodAd = null;
        // Infos already built are released along with the ad before the list reference is dropped.
        ADSuyiAdUtil.releaseList(adInfoList);
        adInfoList = null;
        if (handler != null) {
            // Removing queued runnables stops a pending success or failure from reaching the
            // listener after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
