/*
 * Declares, for an activity-scoped graph, an empty list of MultiItemEntity entries and a
 * BookWithAdListMultiAdapter that receives that list as its argument. The list must therefore be
 * available before the adapter.
 */
package com.prinelio.friendread.di.provider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;

import java.util.ArrayList;

public abstract class BookWithAdModule {


    @ActivityScope
    static ArrayList<MultiItemEntity> provideMultiItemList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static BookWithAdListMultiAdapter provideMultiAdapter(ArrayList<MultiItemEntity> list) {
        return new BookWithAdListMultiAdapter(list);
    }

}
