/*
 * Loads Toutiao express feed ads, wraps each non-null one in a TouTiaoNativeAdInfo whose render
 * callbacks report back to onAdRendered, and delivers the batch only once the count of finished
 * renders reaches the number of ads returned. Infos start in pendingAdInfos and move to
 * loadedAdInfos when they render successfully, while renderedCount is compared with totalCount.
 * Once that count is reached, the successful list goes to onAdReceive on the main thread, or a
 * failure is reported if none succeeded, and the leftover pending infos are released. release
 * frees both lists and the handler.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.ads.TouTiaoNativeAdInfo;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * des   : 穿山甲信息流广告加载器
 * <p>
 */
public class NativeAdLoader extends ToutiaoBaseAdapter<ADSuyiNativeAdListener> implements TTAdNative.NativeExpressAdListener {
    private int width;
    private int height;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ADSuyiNativeAd nativeAd;

    /**
     * 渲染成功的广告列表
     */
    private List<ADSuyiNativeAdInfo> loadedAdInfos;


    /**
     * 渲染完成的广告数
     */
    private int renderedCount;

    /**
     * 总共的广告数
     */
    private int totalCount;

    /**
     * 待渲染的广告列表
     */
    private List<ADSuyiNativeAdInfo> pendingAdInfos;

    /**
     * Passed to every TouTiaoNativeAdInfo this loader builds.
     */
    private String slotId;

    public NativeAdLoader(String slotId, int width, int height, ADSuyiNativeAd nativeAd,
                          String placeId, ADSuyiNativeAdListener adListener) {
        super(placeId, adListener);
        this.nativeAd = nativeAd;
        this.slotId = slotId;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(final int i, final String s) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(i, s);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // 返回数据为空，视为加载失败
        if (list == null || list.isEmpty()) {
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
        if (ADSuyiAdUtil.isReleased(nativeAd)) {
            return;
        }

        pendingAdInfos = new ArrayList<ADSuyiNativeAdInfo>();
        loadedAdInfos = new ArrayList<ADSuyiNativeAdInfo>();

        // totalCount is the size of the list including null entries, while renderedCount only
        // rises when a built info reports a render result.
        totalCount = list.size();
        for (int i = 0; i < list.size(); i++) {
            final TTNativeExpressAd ad = list.get(i);
            if (ad != null) {
                // The anonymous subclass sends both render outcomes back to this loader, so each
                // info takes part in the batch count.
                TouTiaoNativeAdInfo adInfo = new TouTiaoNativeAdInfo(slotId, width, height, nativeAd.getActivity(), getPlatformPosId()) {
                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        NativeAdLoader.this.onAdRendered(false, this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        NativeAdLoader.this.onAdRendered(true, this);
                    }
                };
                // Each info is added to pending before it gets the SDK ad, so a render callback
                // finds it in pending and can move it.
                pendingAdInfos.add(adInfo);
                adInfo.setAdListener(getAdListener());
                adInfo.setExpressAd(ad);

            }

        }


    }

    @Override
    public void release() {
        super.release();
        nativeAd = null;
        // Both lists are released here, because after release onAdRendered skips the
        // pending-to-loaded move and the final runnable is never posted.
        ADSuyiAdUtil.releaseList(loadedAdInfos);
        loadedAdInfos = null;
        ADSuyiAdUtil.releaseList(pendingAdInfos);
        pendingAdInfos = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void onAdRendered(boolean isSuccess, TouTiaoNativeAdInfo adInfo) {
        // Failures count too, so a batch still completes when some renders fail.
        renderedCount++;
        // A success moves the info from pending to loaded unless the info or the loader has been
        // released in the meantime.
        if (isSuccess && adInfo != null && !adInfo.isReleased() && loadedAdInfos != null && pendingAdInfos != null) {
            pendingAdInfos.remove(adInfo);
            loadedAdInfos.add(adInfo);
        }

        // Example: with three ads where two render and one fails, the third callback brings
        // renderedCount to 3, loadedAdInfos holds two infos and pendingAdInfos holds the failed
        // one.
        if (renderedCount >= totalCount) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 都渲染完成了
                        if (getAdListener() != null && loadedAdInfos != null) {
                            // If every render failed, a failure is reported instead.
                            if (loadedAdInfos.size() > 0) {
                                // Only infos that rendered successfully are delivered, in the
                                // order their renders finished.
                                getAdListener().onAdReceive(loadedAdInfos);
                            } else {
                                // If every render failed, loadedAdInfos is empty, and the same
                                // code -20110 and empty-data message used for an empty load are
                                // reported.
                                onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                            }
                        }
                        // 释放待渲染的
                        ADSuyiAdUtil.releaseList(pendingAdInfos);
                        // Infos that never rendered successfully are released and the pending list
                        // is dropped after the batch is reported.
                        pendingAdInfos = null;
                    }
                });
            }
        }
    }
}
