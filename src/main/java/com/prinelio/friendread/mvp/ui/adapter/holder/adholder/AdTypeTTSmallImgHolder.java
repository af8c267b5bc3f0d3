/*
 * List row for an ad showing one small image together with the shared ad views bound by
 * BaseAdHolder.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qigou.reader.R;

public class AdTypeTTSmallImgHolder extends BaseAdHolder {


    @BindView(R.id.iv_listitem_image)
    ImageView ivListitemImage;

    /**
     * Field binding, including ivListitemImage, is done by the BaseAdHolder constructor.
     */
    public AdTypeTTSmallImgHolder(View itemView) {
        super(itemView);
    }

    public static int getLayoutId() {
        return R.layout.listitem_ad_small_pic;
    }
}
