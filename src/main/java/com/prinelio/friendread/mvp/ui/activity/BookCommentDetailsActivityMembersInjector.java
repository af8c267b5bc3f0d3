/*
 * Supplies a BookCommentDetailsActivity with its comments adapter. Dagger calls injectMembers,
 * which takes one CommentsAdapter from the stored provider and hands it to the static setter.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCommentDetailsActivityMembersInjector
    implements MembersInjector<BookCommentDetailsActivity> {
  private final Provider<CommentsAdapter> commentsAdapterProvider;

  /**
   * The provider is kept instead of an adapter, so the instance is requested only when
   * injectMembers runs.
   */
  public BookCommentDetailsActivityMembersInjector(Provider<CommentsAdapter> commentsAdapterProvider) {
    this.commentsAdapterProvider = commentsAdapterProvider;
  }

  @Override
  public void injectMembers(BookCommentDetailsActivity instance) {
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
  }

  public static void injectCommentsAdapter(
      BookCommentDetailsActivity instance, CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }
}
