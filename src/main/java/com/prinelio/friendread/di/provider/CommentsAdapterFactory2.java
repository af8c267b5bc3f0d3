/*
 * Builds a CommentsAdapter through BookDetailsModule over the comment list an injected provider
 * yields. get() passes the stored provider to createFromProvider(), which reads one list and
 * forwards it. A null adapter from the module makes Preconditions throw a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentsAdapterFactory2 implements Factory<CommentsAdapter> {
  /**
   * The provider is read anew on each get(), so the adapter shares comments with other injectees
   * only when it returns the same list instance.
   */
  private final Provider<List<BookCommentBean>> provider;

  public CommentsAdapterFactory2(Provider<List<BookCommentBean>> provider) {
    this.provider = provider;
  }

  public static CommentsAdapterFactory2 create(Provider<List<BookCommentBean>> provider) {
    return new CommentsAdapterFactory2(provider);
  }

  public static CommentsAdapter createFromProvider(
      Provider<List<BookCommentBean>> listProvider) {
    return provideCommentsAdapter(listProvider.get());
  }

  public static CommentsAdapter provideCommentsAdapter(List<BookCommentBean> commentList) {
    return Preconditions.checkNotNull(
        BookDetailsModule.provideCommentsAdapter(commentList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsAdapter get() {
    return createFromProvider(provider);
  }
}
