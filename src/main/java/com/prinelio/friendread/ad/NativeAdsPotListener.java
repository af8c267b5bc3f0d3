/*
 * Callbacks for native ads: a loaded list of adapter items, or a load error.
 */
package com.prinelio.friendread.ad;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface NativeAdsPotListener {
    /**
     * 加载成功
     */
    void onAdLoad(List<MultiItemEntity> view);

    void adError();
}
