// Stand-in for a class of the ADSuyi Pangle adapter (cn.zalretro.adsuyi.adapter.toutiao, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.toutiao.render;

import android.view.View;

/**
 * Helper for banners whose container watches exposure itself; only its listener type is used.
 */
public class BannerRenderHelper {

    /**
     * Takes a rendered banner view and is told when it has been exposed.
     */
    public interface BannerExposureListener {

        void bindView(View view);

        void onExposed();
    }
}
