/*
 * List row for an ad that supplies a frame container for video, alongside the shared ad views
 * bound by BaseAdHolder.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qigou.reader.R;

public class AdTypeTTVideoHolder extends BaseAdHolder {

    @BindView(R.id.iv_listitem_video)
    FrameLayout ivListitemVideo;

    /**
     * Field binding, including the video frame, is done by the BaseAdHolder constructor.
     */
    public AdTypeTTVideoHolder(View itemView) {
        super(itemView);
    }




    public static int getLayoutId() {
        return R.layout.listitem_ad_large_video;
    }
}
