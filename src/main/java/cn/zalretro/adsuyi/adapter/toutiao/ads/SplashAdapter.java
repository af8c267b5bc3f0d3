/*
 * Connects a TTSplashAd from the bytedance openadsdk to an ADSuyiSplashAdListener. Passing an ad
 * to setAdapterAdInfo or applyAdInfo stores it and installs the SDK interaction listener. That
 * listener's callbacks are posted to the main thread and become click, expose and close events. A
 * timeout is routed through onCloseClick, so a skip and a timeout both reach the listener as
 * onAdClose. On each show, updateClickArea looks through the splash container's view tree to
 * register a custom click rectangle. releaseAdapter drops the ad, the container and the handler.
 */
package cn.zalretro.adsuyi.adapter.toutiao.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.toutiao.banner.ToutiaoDownloadListener;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * <p>文件描述: 穿山甲开屏广告适配器<p>
 */


public class SplashAdapter extends BaseAdapter {

    /**
     * When true, the held ad gets setNotAllowSdkCountdown; the flag is only read while the
     * listener is installed, so it must be set before an ad is applied, as the constructor does.
     */
    private boolean notAllowSdkCountdown;
    /**
     * Main-thread handler that every SDK callback is posted through; release sets it to null, and
     * each post checks for null, so callbacks that arrive later do nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ADSuyiSplashAdContainer adContainer;

    public SplashAdapter(String posId, boolean notAllowSdkCountdown, ADSuyiSplashAdContainer adContainer) {
        super(posId);
        this.notAllowSdkCountdown = notAllowSdkCountdown;
        this.adContainer = adContainer;
    }



    private void setupInteractionListener(){
        // Nothing is installed while no ad is held.
        if(null != getAdapterAdInfo()){
            // 交互类型为下载时设置下载监听
            if (4 == ((TTSplashAd)getAdapterAdInfo()).getInteractionType()) {
                ((TTSplashAd)getAdapterAdInfo()).setDownloadListener(new ToutiaoDownloadListener());
            }
            if (notAllowSdkCountdown) {
                ((TTSplashAd)getAdapterAdInfo()).setNotAllowSdkCountdown();
            }
            ((TTSplashAd)getAdapterAdInfo()).setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(null!=getAdListener())((ADSuyiSplashAdListener)getAdListener()).onAdClick(SplashAdapter.this);
                        }
                    });
                }

                @Override
                public void onAdShow(View view, int type) {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The click area is recomputed on every show, before onAdExpose goes
                            // to the listener.
                            updateClickArea();
                            if(null!=getAdListener())((ADSuyiSplashAdListener)getAdListener()).onAdExpose(SplashAdapter.this);
                        }
                    });
                }

                @Override
                public void onAdSkip() {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(null!=getAdListener())((ADSuyiSplashAdListener)getAdListener()).onAdClose(SplashAdapter.this);
                        }
                    });
                }

                @Override
                public void onAdTimeOver() {
                    if(null != handler)handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A timeout goes through onCloseClick, so the listener gets the same
                            // onAdClose as for a skip.
                            onCloseClick(null);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCloseClick(View view) {
        if(null != handler)handler.post(new Runnable() {
            @Override
            public void run() {
                if(null!=getAdListener())((ADSuyiSplashAdListener)getAdListener()).onAdClose(SplashAdapter.this);
            }
        });

    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clears the held ad through the same path that sets one.
        applyAdInfo((TTSplashAd)null);
        adContainer = null;
        if(handler != null) {
            // Pending posted callbacks are removed before the handler is dropped, so no listener
            // event fires after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void setAdapterAdInfo(Object adapterAdInfo) {
        // The Object is cast to TTSplashAd, so an argument of another type throws
        // ClassCastException here.
        applyAdInfo((TTSplashAd)adapterAdInfo);
    }

    /**
     * Each call re-runs setupInteractionListener, so every new ad gets its download listener,
     * countdown setting and interaction listener.
     */
    public void applyAdInfo(TTSplashAd adInfo) {
        super.setAdapterAdInfo(adInfo);
        setupInteractionListener();
    }

    /**
     * Follows container → first child → that child's second child (only when it has exactly two
     * children) → its first child, and registers that view's getX/getY bounds when width/height
     * exceeds 0.8. For example, 600x400 gives 1.5, so the rectangle (x, y, x+600, y+400) is set,
     * while 300x400 gives 0.75 and nothing is set. With double division, a zero height gives
     * Infinity, which sets the rectangle, and 0/0 gives NaN, which does not.
     */
    public void updateClickArea() {
        if(null != adContainer){
            if(null != adContainer) {
                // A child that is not a ViewGroup makes a cast throw ClassCastException, which is
                // caught and printed, leaving the click area unset.
                try {
                    if (adContainer.getChildCount() > 0) {
                        ViewGroup link_source = (ViewGroup) adContainer.getChildAt(0);
                        if(null != link_source) {
                            if (link_source.getChildCount() == 2) {
                                // 取第二个子布局中的首个子视图作为自定义点击区域
                                ViewGroup store = (ViewGroup) link_source.getChildAt(1);
                                if (null != store) {
                                    if (store.getChildCount() > 0) {
                                        ViewGroup viewGroup = (ViewGroup) store.getChildAt(0);
                                        double width = viewGroup.getWidth();
                                        double height = viewGroup.getHeight();
                                        double scale = width / height;
                                        if (scale > 0.8) {// 宽高比大于0.8时设置自定义点击区域
                                            adContainer.setCustomClickCoordinates(viewGroup.getX(), viewGroup.getY(),
                                                    viewGroup.getX() + viewGroup.getWidth(),
                                                    viewGroup.getY() + viewGroup.getHeight());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
