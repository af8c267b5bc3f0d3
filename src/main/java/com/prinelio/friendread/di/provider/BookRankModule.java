/*
 * Static construction methods for the book ranking screen. One returns an empty BookInfoBean list;
 * the other builds a BookRankListAdapter around a given list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;

import java.util.ArrayList;

public abstract class BookRankModule {


    @ActivityScope
    static ArrayList<BookInfoBean> provideRankBookInfoList() {
        return new ArrayList<>();
    }


    @ActivityScope
    static BookRankListAdapter provideBookRankListAdapter(ArrayList<BookInfoBean> list) {
        return new BookRankListAdapter(list);
    }
}
