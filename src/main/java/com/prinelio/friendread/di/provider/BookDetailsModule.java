/*
 * Holds the static construction methods for the book details screen. The list methods each return
 * a new empty ArrayList, and the adapter methods wrap whatever list they are given. The Factory
 * classes call these methods and feed each list into its adapter.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BookDetailsModule {

    @ActivityScope
    static CommentsAdapter provideCommentsAdapter(List<BookCommentBean> list) {
        // Binds the adapter to the item_book_details_comments row layout. CommentsModule builds
        // the same adapter with the same layout.
        return new CommentsAdapter(R.layout.item_book_details_comments, list);
    }


    @ActivityScope
    static CategoryAdapter provideCategoryAdapter(ArrayList<BookChapterBean> list) {
        // Unlike CommentsAdapter, no layout id is passed here, only the chapter list.
        return new CategoryAdapter(list);
    }

    @ActivityScope
    static List<BookCommentBean> provideCommentList() {
        return new ArrayList<>();
    }


    /**
     * Each call creates a separate empty list, so two calls never share contents.
     */
    @ActivityScope
    static ArrayList<BookChapterBean> provideBookChapterList() {
        return new ArrayList<>();
    }

    
    @ActivityScope
    static ArrayList<BookInfoBean> provideBookInfoList() {
        return new ArrayList<>();
    }
    
    
    @ActivityScope
    static BaseBookInfoAdapter provideBaseBookInfoAdapter(ArrayList<BookInfoBean> list) {
        // Called by BaseBookInfoAdapterFactory with the list its provider supplies.
        return new BaseBookInfoAdapter(list);
    }
    
    
}
