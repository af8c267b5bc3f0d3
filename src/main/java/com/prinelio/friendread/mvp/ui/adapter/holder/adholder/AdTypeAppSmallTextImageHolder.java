/*
 * Renders an app ad bean as a small image-and-text list row and reports its clicks and shows.
 * setData fills the title, content, flag and banner image, sets a click handler that opens the
 * ad's landing page through an ARouter webview route and then reports the click, and attaches a
 * window-attach listener that reports a show each time the row is attached. The bean is also
 * stored as a view tag, which the attach listener reads back. A per-holder map remembers the last
 * attach listener so that rebinding a recycled row swaps it out instead of stacking another one.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.LogUtils;
import com.qigou.reader.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class AdTypeAppSmallTextImageHolder extends BaseVHolder<MultiItemEntity> {


    @BindView(R.id.iv_ad_image)
    AppCompatImageView ivAdImage;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_content)
    TextView tvAdContent;
    @BindView(R.id.btn_ad_flag)
    TextView btnAdFlag;

    public AdTypeAppSmallTextImageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }



    @Override
    public void setData(MultiItemEntity entity, int position) {
        // The adapter must route only AppAdBean items to this row type, or this cast throws
        // ClassCastException.
        AppAdBean appAdBean = (AppAdBean) entity;
        // The position is overwritten with the list value on every bind and later sent as
        // k_ad_position_id when the ad is clicked.
        appAdBean.setPosition(APPAdType.LIST.toString());
        tvAdTitle.setText(appAdBean.getAds_title());
        tvAdContent.setText(appAdBean.getAds_content());
        // Only ads_from == 1 shows the flag; both branches set visibility because a recycled row
        // keeps whatever state its previous ad left.
        if (appAdBean.getAds_from() == 1) {
            btnAdFlag.setVisibility(View.VISIBLE);
        } else {
            btnAdFlag.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadBanner(appAdBean.getAds_image(), ivAdImage, ivAdImage.getContext());
        // Reset on each bind so a recycled row opens the ad now bound, not the one captured
        // earlier.
        itemView.setOnClickListener(v -> goLandingPage(appAdBean));
        // The attach listener reads this tag at attach time, so a show is reported for whichever
        // bean is tagged then.
        itemView.setTag(R.id.tag_ad, appAdBean);
        // Removes the listener added by the previous bind of this holder so at most one attach
        // listener is active per row; on the first bind the map has no entry yet.
        itemView.removeOnAttachStateChangeListener(onAttachStateChangeListenerMap.get(this));
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.debugInfo("adTypeA", "onViewAttachedToWindow：" + appAdBean.getAds_id());
                Object obj = itemView.getTag(R.id.tag_ad);
                // Skips showAD when the tag is absent or not a BaseAd.
                if (obj instanceof BaseAd) {
                    ((BaseAd) obj).showAD();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching only logs; nothing is reported for it.
                LogUtils.debugInfo("adTypeA", "onViewDetachedFromWindow：" + appAdBean.getAds_id());
            }
        };
        itemView.addOnAttachStateChangeListener(attachListener);
        onAttachStateChangeListenerMap.put(this, attachListener);
    }


    /**
     * Keyed only by this holder, so the map holds at most one entry, and the weak key lets it go
     * with the holder.
     */
    private Map<AdTypeAppSmallTextImageHolder, View.OnAttachStateChangeListener> onAttachStateChangeListenerMap = new WeakHashMap<>();

    /**
     * Builds the webview route with the bean's url, id, recommend id, list position and SDK code,
     * navigates, then records the click.
     */
    private void goLandingPage(AppAdBean appAdBean) {
        ARouter.getInstance().
                build("/tingshuo/activity/webview")
                .withString("url", appAdBean.getUrl())
                .withString("type", "type_ad")
                .withString("k_ad_id", appAdBean.getAds_id() + "")
                .withString("k_directory_id", appAdBean.getRecommend_id())
                .withString("k_ad_position_id", appAdBean.getPosition())
                .withString("k_ad_sdk_code", appAdBean.getSdkCode())
                .navigation();
        // Called after navigation is requested, so a click is recorded even though the landing
        // page opens separately.
        appAdBean.clickAD();
    }

    /**
     * Static so the adapter can choose and inflate this layout before constructing the holder.
     */
    public static int getLayoutId() {
        return R.layout.layout_read_ad_small_image_text;
    }
}
