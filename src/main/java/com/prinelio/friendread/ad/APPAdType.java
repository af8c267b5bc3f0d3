/*
 * Lists the ad placements. Each holds the string sent to the server, which toString returns, and
 * the layout resource used to render that placement.
 */
package com.prinelio.friendread.ad;

import com.qigou.reader.R;

public enum APPAdType {
    OPEN("open"),
    BANNER("banner_frame"),
    PART("part", R.layout.layout_read_ad_big_image_text),
    DETAIL("detail"),
    PARTPAGE("part_page", R.layout.layout_read_ad_big_image_text),
    SEARCH("search"),
    MINE("banner_self", R.layout.layout_read_ad_small_image),
    LIST("category"),
    PAGE("page", R.layout.layout_read_ad_big_image_text),
    PAGE_FOOT("page_foot", R.layout.layout_read_foot_ad_small_image),
    PAGE_VIDEO("part_lock"),
    FLOATING("bookshelf_mobile_ad"),
    PAGE_IMPEL_VIDEO("page_impel_video");


    private String value;
    private int layoutId;

    /**
     * Placements given only a value fall back to the small image-with-text layout.
     */
    APPAdType(String value) {
        this(value,R.layout.layout_read_ad_small_image_text);
    }

    APPAdType(String value,int layoutId) {
        this.value = value;
        this.layoutId = layoutId;
    }

    public int getLayoutId(){
        return layoutId;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * The same for every placement: ADRequestBean sends 800 as thumb height and 1200 as width.
     */
    public int getHeight() {
        return 800;
    }

    public int getWidth(){
        return 1200;
    }
}
