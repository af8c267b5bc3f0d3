/*
 * Takes the result of a template banner load from the bytedance openadsdk and passes the rendered
 * view to a BannerExposureListener instead of adding it to the container itself.
 * onNativeExpressAdLoad wraps the first ad in a ToutiaoBannerAdapter, installs an interaction
 * listener and calls render, with no slide interval set. When rendering succeeds, the view goes to
 * bindView and the listener gets onAdReceive. Each newly shown view, detected by its hash, gets
 * onAdExpose plus onExposed, and a changed view first gets a fresh wrapper and onAdReceive. Events
 * are posted to a main-thread handler, which release clears.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.ads.ToutiaoBannerAdapter;
import cn.zalretro.adsuyi.adapter.toutiao.render.BannerRenderHelper;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * <p>文件描述：穿山甲模板横幅广告加载监听，渲染后的视图交由曝光监听绑定<p>
 */


public class RenderedBannerAdapter extends ToutiaoBaseAdapter<ADSuyiBannerAdListener> implements TTAdNative.NativeExpressAdListener {
    /**
     * hashCode of the last view shown; 0 means nothing has been shown yet, which both onAdShow and
     * onRenderFail test.
     */
    private int lastViewHash;
    private ADSuyiBannerAd bannerAd;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wrapper passed to the listener as the ad; replaced by a new instance when a different view
     * is shown.
     */
    private ToutiaoBannerAdapter expressAdapter;
    /**
     * 当横幅广告容器需要监听是否曝光时，会使用这个接口监听
     */
    private BannerRenderHelper.BannerExposureListener exposureListener;


    public RenderedBannerAdapter(ADSuyiBannerAd bannerAd, String platformPosId, ADSuyiBannerAdListener adListener, BannerRenderHelper.BannerExposureListener listener, BannerRenderHelper helper) {
        super(platformPosId, adListener);
        this.bannerAd = bannerAd;
        // The exposure listener may be null, in which case bindView and onExposed are skipped.
        this.exposureListener = listener;
    }

    @Override
    public void onError(final int code, final String msg) {
        // Posted so that onAdFailed runs on the main thread.
        if(null != handler)handler.post(new Runnable() {
            @Override
            public void run() {
                onAdFailed(code, msg);
            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used; a null or empty list, or a first ad without an express view,
        // is reported as failure code -20110.
        if(null == ads || ads.isEmpty() || null == ads.get(0) || null == ads.get(0).getExpressAdView()){
            if(handler != null)handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                }
            });
            return;
        }

        // 1，判断是否被释放
        if (getAdListener() == null || ADSuyiAdUtil.isReleased(bannerAd) || bannerAd.getContainer() == null) {
            return;
        }

        // 2，真实渲染
        final TTNativeExpressAd ad = ads.get(0);
        // The wrapper is created before render, so the click and render callbacks already have an
        // adapter to pass on.
        expressAdapter = new ToutiaoBannerAdapter(bannerAd.getActivity(), getPlatformPosId());
        expressAdapter.applyAdInfo(ad);
        expressAdapter.setAdListener(getAdListener());

        // 3，设置广告监听
        try {
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                // 点击
                @Override
                public void onAdClicked(View view, int type) {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(null != getAdListener() && null != expressAdapter){
                                getAdListener().onAdClick(expressAdapter);
                            }
                        }
                    });
                }

                //展示
                @Override
                public void onAdShow(View view, int type) {
                    // This runs on the SDK's calling thread and swaps expressAdapter there; the
                    // posted runnables read the field when they run, so they use the adapter
                    // current at that time.
                    if (view != null && getAdListener() != null) {

                        int viewHashCode = view.hashCode();

                        if (lastViewHash != viewHashCode) {
                            // 表示前一个视图被替换了，需要以新的Adapter通知使用方收到广告
                            if (lastViewHash != 0 && !ADSuyiAdUtil.isReleased(bannerAd)
                                    && null != getAdListener() && null != expressAdapter && null != expressAdapter.getAdapterAdInfo()) {
                                final TTNativeExpressAd ad = (TTNativeExpressAd) expressAdapter.getAdapterAdInfo();
                                // 在通知之前需要生成一个新的Adapter覆盖；
                                expressAdapter = new ToutiaoBannerAdapter(bannerAd.getActivity(), getPlatformPosId());
                                expressAdapter.applyAdInfo(ad);
                                expressAdapter.setAdListener(getAdListener());

                                // 通知收到广告
                                if(null != handler)handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getAdListener().onAdReceive(expressAdapter);
                                    }
                                });
                            }
                            lastViewHash = viewHashCode;
                            // 通知广告曝光
                            if(null != handler)handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // onExposed is called right after onAdExpose for every new
                                    // view, not only the first.
                                    getAdListener().onAdExpose(expressAdapter);
                                    if(exposureListener!=null){
                                        exposureListener.onExposed();
                                    }
                                }
                            });
                        }
                    }
                }

                //渲染
                @Override
                public void onRenderFail(View view, final String msg, final int code) {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // render 失败之前必须还没成功过, 不然不抛错误.
                            if(lastViewHash != 0) {
                                return;
                            }
                            onAdFailed(code, "banner render fail, " + msg);
                        }
                    });
                }

                @Override
                public void onRenderSuccess(final View view, float width, float height) {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A banner released between rendering and this runnable gets neither
                            // bindView nor onAdReceive.
                            if(ADSuyiAdUtil.isReleased(bannerAd)) {
                                return;
                            }
                            try {
                                if(ADSuyiAdUtil.isReleased(bannerAd)) {
                                    return;
                                }
                                if( bannerAd.getContainer() != null && view != null){
                                    // The container is only checked for presence; attaching the
                                    // view is left to the exposure listener.
                                    if(exposureListener != null){
                                        exposureListener.bindView(view);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Sent even if bindView threw, because that exception is caught above.
                            if(getAdListener() != null && expressAdapter != null){
                                getAdListener().onAdReceive(expressAdapter);
                            }
                        }
                    });
                }
            });

            // render is called only after the listener is installed; an exception from setup or
            // render is printed and no failure is reported.
            ad.render();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // Releases the wrapper and removes pending posts before nulling the handler, so the
        // handler checks turn later SDK callbacks into no-ops.
        super.release();
        bannerAd = null;
        if(null != expressAdapter){
            expressAdapter.release();
            expressAdapter = null;
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
