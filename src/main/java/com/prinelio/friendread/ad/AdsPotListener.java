/*
 * Callbacks for one ad slot: a loaded view, a click, a close, or a load error.
 */
package com.prinelio.friendread.ad;

import android.view.View;

public interface AdsPotListener {

    /**
     * 加载成功
     */
    void onAdLoad(View view);

    /**
     * 点击
     */
    void onAdClick();

    /**
     * 关闭广告
     */
    void onClose();

    void adError();
}
