/*
 * Declares view callbacks for a comment list: showing a batch of comments, and separate signals
 * for ending a refresh and a load-more.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

/**
 * 描述:书评列表
 */

public interface BookCommentListView extends IView {

    void showComments(List<BookCommentBean> comments);

    void onRefreshFinished();

    void onLoadFinished();

}
