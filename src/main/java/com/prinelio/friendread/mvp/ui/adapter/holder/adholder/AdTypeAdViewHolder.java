/*
 * Holds one list row whose layout supplies a frame container for ad content; the constructor binds
 * that frame by id through ButterKnife, and the static layout id tells the adapter which layout to
 * inflate for this row type.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qigou.reader.R;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;

public class AdTypeAdViewHolder extends BaseVHolder<MultiItemEntity> {


    @BindView(R.id.layout_ad_root)
    FrameLayout layoutAdRoot;

    public AdTypeAdViewHolder(View itemView) {
        super(itemView);
        // ButterKnife looks up AdTypeAdViewHolder_ViewBinding for this class and fills
        // layoutAdRoot; inflation of any layout lacking layout_ad_root fails here.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setData(MultiItemEntity entity, int position) {

    }


    /**
     * Static so the adapter can inflate the row before any holder exists.
     */
    public static int getLayoutId() {
        return R.layout.layout_read_ad_ad_view;
    }
}
