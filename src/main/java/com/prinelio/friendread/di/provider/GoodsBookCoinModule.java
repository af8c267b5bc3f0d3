/*
 * Static construction methods for the goods screen. One returns a new empty GoodsBean list; the
 * other builds a GoodsBookCoinAdapter around a given list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GoodsBookCoinModule {


    @ActivityScope
    static List<GoodsBean> provideGoodsList() {
        return new ArrayList<>();
    }


    @ActivityScope
    static GoodsBookCoinAdapter provideGoodsBookCoinAdapter(List<GoodsBean> list) {
        return new GoodsBookCoinAdapter(list);
    }
}
