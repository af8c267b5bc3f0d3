/*
 * Supplies a List of BookCommentBean through Dagger's Factory interface and holds no state. Every
 * create() call returns the single static instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookCommentBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BookCommentListFactory implements Factory<List<BookCommentBean>> {
  private static final BookCommentListFactory INSTANCE = new BookCommentListFactory();

  public static BookCommentListFactory create() {
    return INSTANCE;
  }

  public static List<BookCommentBean> provideInstance() {
    return provideBookCommentList();
  }

  public static List<BookCommentBean> provideBookCommentList() {
    // The list comes from CommentsModule, not from the same-named method in BookDetailsModule.
    // Each call yields a new empty ArrayList.
    return Preconditions.checkNotNull(CommentsModule.provideCommentList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<BookCommentBean> get() {
    return provideInstance();
  }
}
