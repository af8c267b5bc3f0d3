/*
 * Injects a CommentsAdapter into BookReviewsActivity, taking it from the provider when
 * injectMembers runs.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookReviewsActivityMembersInjector implements MembersInjector<BookReviewsActivity> {
  private final Provider<CommentsAdapter> commentsAdapterProvider;

  public BookReviewsActivityMembersInjector(
      Provider<CommentsAdapter> commentsAdapterProvider) {
    this.commentsAdapterProvider = commentsAdapterProvider;
  }

  @Override
  public void injectMembers(BookReviewsActivity instance) {
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
  }

  public static void injectCommentsAdapter(BookReviewsActivity instance,
      CommentsAdapter commentsAdapter) {
    // The activity field is called adapter rather than commentsAdapter, so the setter name and the
    // field name differ, and renaming either side must keep this assignment in step.
    instance.adapter = commentsAdapter;
  }
}
