/*
 * Declares view callbacks for a comment screen: one comment, a list of comments, and separate
 * signals for ending refresh and load-more.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

/**
 * 描述:书评界面
 */

public interface BookCommentView extends IView {

    void showComment(BookCommentBean comment);

    void showComments(List<BookCommentBean> comments);

    void onRefreshFinished();

    void onLoadFinished();

}
