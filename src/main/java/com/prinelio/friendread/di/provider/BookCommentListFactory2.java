/*
 * Serves a comment list from BookDetailsModule through one shared stateless instance. get(),
 * proxyProvide() and provideBookCommentList() all end in the same module call. The result is
 * checked, so a null list fails at once with a NullPointerException instead of reaching the
 * caller.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookCommentListFactory2 implements Factory<List<BookCommentBean>> {
  private static final BookCommentListFactory2 INSTANCE = new BookCommentListFactory2();

  public static BookCommentListFactory2 getInstance() {
    return INSTANCE;
  }

  public static List<BookCommentBean> proxyProvide() {
    return provideBookCommentList();
  }

  public static List<BookCommentBean> provideBookCommentList() {
    return Preconditions.checkNotNull(
        BookDetailsModule.provideCommentList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<BookCommentBean> get() {
    return proxyProvide();
  }
}
