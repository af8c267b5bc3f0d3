/*
 * Shared base for the bytedance load listeners: it passes the placement id and listener to
 * ADSuyiAdapterBaseAdListener and reports "toutiao" as the platform.
 */
package cn.zalretro.adsuyi.adapter.toutiao.banner;

import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * <p>文件描述：头条广告监听基类 <p>
 */


public class ToutiaoBaseAdapter<T extends ADSuyiAdListener> extends ADSuyiAdapterBaseAdListener<T> {

    /**
     * @param platformPosId 平台广告位id
     * @param listener      广告监听
     */
    public ToutiaoBaseAdapter(String platformPosId, T listener) {
        super(platformPosId, listener);
    }

    /**
     * 广告平台标识
     *
     * @return 平台标识
     */
    @Override
    public String getPlatform() {
        // Fixed identifier returned for every subclass.
        return "toutiao";
    }
}
