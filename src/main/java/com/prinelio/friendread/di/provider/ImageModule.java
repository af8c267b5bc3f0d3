/*
 * Static construction methods for images. One returns a new empty LocalMedia list; the other
 * builds an ImageAdapter around a given list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;

import java.util.ArrayList;

public abstract class ImageModule {


    @ActivityScope
    static ArrayList<LocalMedia> provideImageList() {
        return new ArrayList<>();
    }


    @ActivityScope
    static ImageAdapter provideImageAdapter(ArrayList<LocalMedia> list) {
        return new ImageAdapter(list);
    }
}
