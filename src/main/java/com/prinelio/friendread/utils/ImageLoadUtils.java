/*
 * Wraps Glide requests made through GlideArms so each caller loads an image URL into an ImageView
 * with a placeholder and scaling that suit the kind of image. Each method builds and starts its
 * own request, and no state is shared between them.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.qigou.reader.R;

public class ImageLoadUtils {

    /**
     * 加载图片原图
     */
    public static void loadImageOriginal(String url, ImageView imageView,Context context) {
        // The banner placeholder shows until the image arrives, and the override call gives Glide
        // a fixed target size instead of measuring the view.
        GlideArms.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_banner_default_bg)
                .override(-1, -1)
                .into(imageView);
    }

    public static void loadBanner(String url, ImageView imageView,Context context) {
        // centerCrop fills the whole view and trims any overflow, so a banner of another aspect
        // ratio leaves no empty bands.
        GlideArms.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_banner_default_bg)
                .centerCrop()
                .into(imageView);
    }

    public static void loadBookCover(String url, ImageView imageView,Context context) {
        // centerInside shrinks a cover that is too large so it fits whole in the view, keeping its
        // aspect ratio.
        GlideArms.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_book_cover_default)
                .centerInside()
                .into(imageView);
    }

    public static void loadBlurredBookCover(String url, ImageView imageView,Context context) {
        // The extra bitmapTransform step adds a blur, while the placeholder stays the same as in
        // loadBookCover.
        GlideArms.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_book_cover_default)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(0)))
                .into(imageView);
    }

    /**
     * User icons get their own default placeholder but use the same fit-inside scaling as book
     * covers.
     */
    public static void loadUserIcon(String url, ImageView imageView,Context context) {
        GlideArms.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_user_icon_default)
                .centerInside()
                .into(imageView);
    }
}
