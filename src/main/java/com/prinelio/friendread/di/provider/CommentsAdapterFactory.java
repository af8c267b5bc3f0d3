/*
 * Supplies a CommentsAdapter through Dagger's Factory interface. get() reads a List of
 * BookCommentBean from listProvider and passes it to CommentsModule.provideCommentsAdapter.
 * Nothing is cached, so each call builds a new adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import javax.inject.Provider;

public final class CommentsAdapterFactory implements Factory<CommentsAdapter> {
  /**
   * Source of the comment list, read once per get() call.
   */
  private final Provider<List<BookCommentBean>> listProvider;

  public CommentsAdapterFactory(Provider<List<BookCommentBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static CommentsAdapterFactory create(Provider<List<BookCommentBean>> listProvider) {
    return new CommentsAdapterFactory(listProvider);
  }

  public static CommentsAdapter provideInstance(Provider<List<BookCommentBean>> listProvider) {
    // The provider is read at call time, so the adapter wraps the list it yields on this call.
    return provideCommentsAdapter(listProvider.get());
  }

  public static CommentsAdapter provideCommentsAdapter(List<BookCommentBean> list) {
    // Goes to CommentsModule, not the like-named method in BookDetailsModule. A null result is
    // thrown as NullPointerException.
    return Preconditions.checkNotNull(CommentsModule.provideCommentsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsAdapter get() {
    return provideInstance(listProvider);
  }
}
