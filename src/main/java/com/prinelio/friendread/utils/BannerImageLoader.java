/*
 * Renders one banner page: createImageView inflates the layout once per page, and displayImage
 * fills in its image and ad label for each item. An item that is a BookInfoBean supplies its own
 * banner URL and decides whether the label shows. Any other item is used as a URL through
 * toString.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qigou.reader.R;
import com.youth.banner.loader.ImageLoaderInterface;
import com.prinelio.friendread.bean.BookInfoBean;

/**
 * Banner图片加载
 */

public class BannerImageLoader implements ImageLoaderInterface<View> {
    public BannerImageLoader(int type) {
    }

    public BannerImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // Both lookups rely on the views of layout_book_banner, so displayImage must be given a
        // view made by createImageView.
        ImageView view = imageView.findViewById(R.id.iv_ad_image);
        if (path instanceof BookInfoBean) {
            BookInfoBean bean = (BookInfoBean) path;
            ImageLoadUtils.loadBanner(bean.getRecommend_banner(), view, context);
            TextView tv=imageView.findViewById(R.id.tv_ad_flag);
            if (bean.getType()==BookInfoBean.TYPE_DATA_AD&&bean.getFrom()==1){
                tv.setVisibility(View.VISIBLE);
            }else {
                tv.setVisibility(View.GONE);
            }

        } else {
            ImageLoadUtils.loadBanner(path.toString(), view, context);

        }
    }

    @Override
    public View createImageView(Context context) {
        //直接使用该布局
        return LayoutInflater.from(context).inflate(R.layout.layout_book_banner, null);
    }
}
