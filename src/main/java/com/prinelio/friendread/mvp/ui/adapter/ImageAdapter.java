/*
 * Shows picked images as feedback-image tiles, where a null item stands for the add-image tile.
 * Real items load their picture and register the close icon for child clicks. Widgets are reached
 * through the holder's bound fields.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.qigou.reader.R;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LocalMedia, ImageAdapter.ViewHolder> {


    public ImageAdapter(@Nullable List<LocalMedia> data) {
        super(data);
        mLayoutResId = R.layout.item_feedback_image;
    }

    @Override
    protected void convert(ViewHolder helper, LocalMedia item) {
        // A null entry shows the add icon with no close button. The close icon is hidden here
        // because a recycled row may have shown it.
        if (item ==null){
            helper.ivClose.setVisibility(View.GONE);
            helper.ivPhoto.setImageResource(R.mipmap.ic_image_add);
        }else {
            helper.ivClose.setVisibility(View.VISIBLE);
            // Prefers the cropped path, then the compressed one, then the original. For example,
            // an image that was compressed but not cropped loads its compressed path.
            String imgPath = item.getCutPath();
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = item.getCompressPath();
            }
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = item.getPath();
            }
            ImageLoadUtils.loadBookCover(imgPath,helper.ivPhoto,helper.ivPhoto.getContext());
            helper.addOnClickListener(R.id.iv_close);
        }

    }



    /**
     * The holder binds its fields in its constructor, so convert can use ivPhoto and ivClose
     * directly.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        AppCompatImageView ivPhoto;
        @BindView(R.id.iv_close)
        AppCompatImageView ivClose;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
