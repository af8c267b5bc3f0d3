/*
 * List row for an ad showing one large image together with the shared ad views bound by
 * BaseAdHolder.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qigou.reader.R;

public class AdTypeTTLargeImgHolder extends BaseAdHolder {

    @BindView(R.id.iv_listitem_image)
    ImageView ivListitemImage;


    /**
     * BaseAdHolder performs the ButterKnife binding, including ivListitemImage.
     */
    public AdTypeTTLargeImgHolder(View itemView) {
        super(itemView);
    }


    public static int getLayoutId() {
        return R.layout.listitem_ad_large_pic;
    }
}
