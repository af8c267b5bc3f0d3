// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile.view.banner.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * The view of a self-rendered ADmobile banner: a plain frame that takes the clicks, with a close
 * button. It shows no material.
 */
public class BannerTemplate {

    private final FrameLayout contentView;
    private final ImageView closeView;

    private BannerTemplate(FrameLayout contentView, ImageView closeView) {
        this.contentView = contentView;
        this.closeView = closeView;
    }

    /**
     * Builds the banner view for the given template type (1, 2 or 4).
     */
    public static BannerTemplate create(ViewGroup container, int type, String buttonText,
                                        ADSuyiImageLoaderCallback imageCallback) {
        FrameLayout content = new FrameLayout(container.getContext());
        ImageView close = new ImageView(container.getContext());
        content.addView(close);
        return new BannerTemplate(content, close);
    }

    public View getContentView() {
        return contentView;
    }

    public View getClickView() {
        return contentView;
    }

    public View getCloseView() {
        return closeView;
    }

    /** Takes the ad's material; nothing is drawn. */
    public void bindData(String imageUrl, String title, String content) {
    }

    public void release() {
        contentView.removeAllViews();
    }
}
