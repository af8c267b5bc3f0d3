/*
 * Loads a URL as a bitmap through Glide, requested at the given width and height, and shows it in
 * the ImageView. A RequestListener reports success or failure to the optional ImageLoadCallback
 * before Glide hands the result to the target.
 */
package com.prinelio.friendread.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader2 {
    public static void load(Context context,String url,final int width,final int height,final ImageView imageView,final ImageLoadCallback callback){
        Glide.with(context).asBitmap().load(url).addListener(new RequestListener<Bitmap>() {

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (callback!=null){
                    callback.onLoaded(resource);
                }
                // Returning false lets Glide still deliver the bitmap to the target below; true
                // would keep it from reaching the ImageView.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (callback!=null){
                    callback.error();
                }
                // Returning false here leaves the failure to Glide's normal handling on the
                // target.
                return false;
            }
        }).into(new SimpleTarget<Bitmap>(width,height){

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A recycled bitmap cannot be drawn, so it is skipped and the view keeps its
                // previous image.
                if (!resource.isRecycled()){
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }
    public interface ImageLoadCallback{
        void onLoaded(Bitmap resource);
        void error();
    }
}
