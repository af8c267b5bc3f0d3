/*
 * Builds a CommentsAdapter from CommentModule over the comment list an injected provider yields.
 * get() passes the provider to createFromProvider(), which reads one list and forwards it, and
 * Preconditions turns a null adapter into a NullPointerException. Unlike CommentsAdapterFactory2,
 * which asks BookDetailsModule, this factory goes through CommentModule and its fixed row layout.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentModuleAdapterFactory implements Factory<CommentsAdapter> {
  private final Provider<List<BookCommentBean>> provider;

  public CommentModuleAdapterFactory(Provider<List<BookCommentBean>> provider) {
    this.provider = provider;
  }

  public static CommentModuleAdapterFactory create(Provider<List<BookCommentBean>> provider) {
    return new CommentModuleAdapterFactory(provider);
  }

  public static CommentsAdapter createFromProvider(
      Provider<List<BookCommentBean>> listProvider) {
    return provideCommentsAdapter(listProvider.get());
  }

  public static CommentsAdapter provideCommentsAdapter(List<BookCommentBean> commentList) {
    return Preconditions.checkNotNull(
        CommentModule.provideCommentsAdapter(commentList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsAdapter get() {
    return createFromProvider(provider);
  }
}
