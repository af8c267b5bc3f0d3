// Stand-in for a class of the ADSuyi ADmobile adapter (cn.zalretro.adsuyi.adapter.admobile, absent from the first commit): no ad is ever served.
package cn.zalretro.adsuyi.adapter.admobile;

/**
 * Resource ids of the ADmobile adapter's own layouts and images. Those resources are not part of
 * this build, so every id is 0; the views that read them are only built for a served ad, and no
 * ad is served.
 */
public final class R {

    private R() {
    }

    /** Colours. */
    public static final class color {
        public static final int adsuyi_admobile_splash_title_color1 = 0;
        public static final int adsuyi_admobile_splash_title_color2 = 0;
        public static final int adsuyi_admobile_splash_title_color3 = 0;
    }

    /** Images. */
    public static final class drawable {
        public static final int adsuyi_admobile_platform_icon = 0;
        public static final int adsuyi_admobile_splash_bg1 = 0;
        public static final int adsuyi_admobile_splash_bg2 = 0;
        public static final int adsuyi_admobile_splash_bg3 = 0;
    }

    /** View ids. */
    public static final class id {
        public static final int adsuyi_admobile_iv_splash_image = 0;
        public static final int adsuyi_admobile_tv_splash_action_button = 0;
        public static final int adsuyi_admobile_tv_splash_big_title = 0;
        public static final int adsuyi_admobile_tv_splash_desc = 0;
        public static final int adsuyi_admobile_tv_splash_title = 0;
    }

    /** Layouts. */
    public static final class layout {
        public static final int adsuyi_admobile_view_native_adapter_splash = 0;
        public static final int adsuyi_admobile_view_splash = 0;
        public static final int adsuyi_admobile_view_splash_action_button = 0;
    }
}
