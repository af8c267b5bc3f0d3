/*
 * Static construction methods for comments. One returns a new empty BookCommentBean list; the
 * other builds a CommentsAdapter around a given list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentsModule {

    @ActivityScope
    static List<BookCommentBean> provideCommentList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static CommentsAdapter provideCommentsAdapter(List<BookCommentBean> list) {
        // Uses the item_book_details_comments row layout, the same one BookDetailsModule passes.
        return new CommentsAdapter(R.layout.item_book_details_comments, list);
    }
}
