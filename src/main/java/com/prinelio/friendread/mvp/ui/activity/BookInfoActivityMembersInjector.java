/*
 * Fills three fields of a BookInfoActivity: a comment list, the comments adapter and the book
 * adapter. injectMembers fetches one value from each provider and passes it to a static setter, in
 * the order list, comments adapter, book adapter. The setters can also be called directly, without
 * any provider.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BookInfoActivityMembersInjector implements MembersInjector<BookInfoActivity> {
  private final Provider<List<BookCommentBean>> bookCommentListProvider;

  private final Provider<CommentsAdapter> commentsAdapterProvider;

  private final Provider<BaseBookInfoAdapter> baseBookInfoAdapterProvider;

  public BookInfoActivityMembersInjector(
      Provider<List<BookCommentBean>> bookCommentListProvider,
      Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<BaseBookInfoAdapter> baseBookInfoAdapterProvider) {
    this.bookCommentListProvider = bookCommentListProvider;
    this.commentsAdapterProvider = commentsAdapterProvider;
    this.baseBookInfoAdapterProvider = baseBookInfoAdapterProvider;
  }

  @Override
  public void injectMembers(BookInfoActivity instance) {
    // The three get() calls run in this order, so a provider that throws stops injection and
    // leaves the later fields unset.
    injectBookCommentList(instance, bookCommentListProvider.get());
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
    injectBaseBookInfoAdapter(instance, baseBookInfoAdapterProvider.get());
  }

  public static void injectBookCommentList(BookInfoActivity instance,
      List<BookCommentBean> bookCommentList) {
    // The target field is named comments, not bookCommentList, so renaming it in the activity
    // means changing this line.
    instance.comments = bookCommentList;
  }

  public static void injectCommentsAdapter(BookInfoActivity instance,
      CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }

  public static void injectBaseBookInfoAdapter(BookInfoActivity instance,
      BaseBookInfoAdapter baseBookInfoAdapter) {
    // The BaseBookInfoAdapter is stored under the activity's name booksAdapter.
    instance.booksAdapter = baseBookInfoAdapter;
  }
}
