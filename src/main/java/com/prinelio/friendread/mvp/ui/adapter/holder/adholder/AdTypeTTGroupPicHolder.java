/*
 * List row for an ad showing three images beside the common ad title, icon, description, creative
 * button and dislike views inherited from BaseAdHolder.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qigou.reader.R;

public class AdTypeTTGroupPicHolder extends BaseAdHolder {


    @BindView(R.id.iv_listitem_image1)
    ImageView ivListitemImage1;
    @BindView(R.id.iv_listitem_image2)
    ImageView ivListitemImage2;
    @BindView(R.id.iv_listitem_image3)
    ImageView ivListitemImage3;

    /**
     * Binding happens in BaseAdHolder, which resolves this class's generated binder so the three
     * image fields are filled too.
     */
    public AdTypeTTGroupPicHolder(View itemView) {
        super(itemView);
    }

    public static int getLayoutId() {
        return R.layout.listitem_ad_group_pic;
    }
}
