/*
 * Declares an empty comment list and a CommentsAdapter built over it, both activity scoped.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 书籍详情评论模块
 */

public abstract class CommentModule {


    @ActivityScope
    static List<BookCommentBean> provideCommentList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static CommentsAdapter provideCommentsAdapter(List<BookCommentBean> commentList) {
        // Fixes each row to the item_book_details_comments layout, so changing the layout here
        // changes every adapter obtained from this module.
        return new CommentsAdapter(R.layout.item_book_details_comments, commentList);
    }
}
