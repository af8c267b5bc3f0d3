/*
 * Shows BookInfoBean items as small banner rows, each loaded from the item's recommend-banner URL.
 * The adapter keeps one exposure listener, and getHolder hands it to each new holder, so
 * setOnExposureListener must be called before holders are created or those holders keep null. For
 * ad items the holder attaches that listener to the image view and tags the view with the ad id.
 * For book items it detaches the listener and clears the tag.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackE1Holder;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

/**
 * 小广告栏适配器
 */
public class SmallBanerAdAdapter extends DefaultAdapter<BookInfoBean> {

    /**
     * Null until set; each holder keeps the value it had when the holder was created.
     */
    private TypeBookStackE1Holder.OnExposureListener onExposureListener;

    public SmallBanerAdAdapter(List<BookInfoBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<BookInfoBean> getHolder(@NonNull View v, int viewType) {
        return new ViewHolder(v, onExposureListener);
    }

    public void setOnExposureListener(TypeBookStackE1Holder.OnExposureListener onExposureListener) {
        this.onExposureListener = onExposureListener;
    }

    @Override
    public void onBindViewHolder(BaseHolder<BookInfoBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ad_small_banner;
    }

    static class ViewHolder extends BaseHolder<BookInfoBean> {

        @BindView(R.id.imageView)
        AppCompatImageView imageView;
        @BindView(R.id.tv_ad_flag)
        TextView tvAdFlag;

        private TypeBookStackE1Holder.OnExposureListener onExposureListener;

        ViewHolder(View itemView, TypeBookStackE1Holder.OnExposureListener onExposureListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.onExposureListener = onExposureListener;
        }


        @Override
        public void setData(@NonNull BookInfoBean data, int position) {
            if (data == null)
                return;
            String bookIconUrl = data.getRecommend_banner();

            ImageLoadUtils.loadBanner(bookIconUrl, imageView, imageView.getContext());

            // Book items never show the ad flag and drop the exposure listener and tag, which a
            // holder reused from an ad row may still carry.
            if (data.getType() == BookInfoBean.TYPE_DATA_BOOK) {
                tvAdFlag.setVisibility(View.GONE);
                //取消监听
                if (onExposureListener != null) {
                    imageView.removeOnAttachStateChangeListener(onExposureListener);
                    imageView.setTag(TypeBookStackE1Holder.OnExposureListener.ADID_KEY, null);
                }
            } else {
                // The flag is visible only when getFrom() is 1. The ad id is stored under ADID_KEY
                // at the same time as the listener is registered.
                tvAdFlag.setVisibility(data.getFrom() == 1 ? View.VISIBLE : View.GONE);
                //添加曝光监听
                if (onExposureListener != null) {
                    //判断是否加载过就不判断，再次添加
                    imageView.addOnAttachStateChangeListener(onExposureListener);
                    imageView.setTag(TypeBookStackE1Holder.OnExposureListener.ADID_KEY, data.getAds_id());
                }
            }
        }
    }
}
