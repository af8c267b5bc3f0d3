/*
 * Takes the result of a template banner load from the bytedance openadsdk and shows it in an
 * ADSuyiBannerAd container with carousel rotation. onNativeExpressAdLoad wraps the first ad in a
 * ToutiaoBannerAdapter, sets the slide interval from the banner's auto-refresh setting, installs
 * an interaction listener and calls render. A rendered view replaces the container's contents.
 * Each newly shown view is detected by its hash and reported as onAdReceive with a fresh wrapper,
 * followed by onAdExpose. Listener events are posted to a main-thread handler, which release
 * clears.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.ads.ToutiaoBannerAdapter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * <p>文件描述：穿山甲模板横幅广告加载监听，支持广告轮播<p>
 */


public class AutoRefreshBannerAdapter extends ToutiaoBaseAdapter<ADSuyiBannerAdListener> implements TTAdNative.NativeExpressAdListener {
    /**
     * hashCode of the last view shown; 0 means nothing has been shown yet, which both onAdShow and
     * onRenderFail test.
     */
    private int lastViewHash;
    /**
     * Wrapper passed to the listener as the ad; replaced by a new instance each time the carousel
     * shows another view.
     */
    private ToutiaoBannerAdapter expressAdapter;
    private ADSuyiBannerAd bannerAd;
    private Handler handler = new Handler(Looper.getMainLooper());


    public AutoRefreshBannerAdapter(ADSuyiBannerAd bannerAd, String platformPosId, ADSuyiBannerAdListener adListener) {
        super(platformPosId, adListener);
        this.bannerAd = bannerAd;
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
            if(null != handler)handler.post(new Runnable() {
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
        expressAdapter = new ToutiaoBannerAdapter(bannerAd.getActivity(), getPlatformPosId());
        expressAdapter.applyAdInfo(ad);
        expressAdapter.setAdListener(getAdListener());
        // 3，广告轮播时间设置
        if(bannerAd.getAutoRefreshInterval() > 0){
            long time = bannerAd.getAutoRefreshInterval();
            // The interval is taken as seconds and converted to milliseconds, so 5 becomes 5000;
            // an interval of 0 or less leaves the slide interval unset.
            ad.setSlideIntervalTime((int) time * 1000);
        }
        // 4，设置广告监听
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
                    // posted runnables read the field when they run, so they use whichever adapter
                    // is current at that time.
                    if (view != null && getAdListener() != null) {

                        int viewHashCode = view.hashCode();

                        // A hash equal to the last one means the same view was shown again, which
                        // produces no events.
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
                                    getAdListener().onAdExpose(expressAdapter);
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
                            // the view nor onAdReceive.
                            if(ADSuyiAdUtil.isReleased(bannerAd)) {
                                return;
                            }
                            try {
                                if(ADSuyiAdUtil.isReleased(bannerAd)) {
                                    return;
                                }
                                if(bannerAd.getContainer() != null && view != null){

                                    // Old contents are removed so only the new view fills the
                                    // container, at full width and wrapped height.
                                    bannerAd.getContainer().removeAllViews();
                                    bannerAd.getContainer().addView(view, new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT)
                                    );
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Sent even if attaching the view threw, because that exception is
                            // caught above.
                            if(getAdListener() != null && expressAdapter != null){
                                getAdListener().onAdReceive(expressAdapter);
                            }
                        }
                    });
                }
            });
            // render is called only after the listener is installed, so its render callbacks reach
            // that listener; an exception from setup or render is printed and no failure is
            // reported.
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
        if(expressAdapter != null){
            expressAdapter.release();
            expressAdapter = null;
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
