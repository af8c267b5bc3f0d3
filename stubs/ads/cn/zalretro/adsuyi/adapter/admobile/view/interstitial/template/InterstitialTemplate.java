// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.view.interstitial.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * The view of a self-rendered ADmobile interstitial: a plain frame that takes the clicks, with a
 * close button. It shows no material.
 */
public class InterstitialTemplate {

    private final ViewGroup parent;
    private FrameLayout contentView;
    private ImageView closeView;

    private InterstitialTemplate(ViewGroup parent) {
        this.parent = parent;
    }

    /**
     * Prepares the interstitial view for the given template type (1, 2 or 4); {@link #initView()}
     * builds it.
     */
    public static InterstitialTemplate create(ViewGroup parent, int type, IAdmNativeAd ad,
                                              ADSuyiImageLoaderCallback imageCallback) {
        return new InterstitialTemplate(parent);
    }

    public void setRenderType(int renderType) {
    }

    public void initView() {
        contentView = new FrameLayout(parent.getContext());
        closeView = new ImageView(parent.getContext());
        contentView.addView(closeView);
    }

    public void setScreenSize(int width, int height) {
    }

    public View getContentView() {
        return contentView;
    }

    public ViewGroup getClickContainer() {
        return contentView;
    }

    public List<View> getClickViews() {
        return Collections.<View>singletonList(contentView);
    }

    public ImageView getCloseView() {
        return closeView;
    }

    public void release() {
        if (contentView != null) {
            contentView.removeAllViews();
        }
    }
}
