/*
 * Supplies comment lists from CommentModule through one shared stateless instance. get(),
 * proxyProvide() and provideCommentList() all end in the module, which makes a new ArrayList per
 * call. A null return throws a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListFactory implements Factory<List<BookCommentBean>> {
  private static final CommentListFactory INSTANCE = new CommentListFactory();

  public static CommentListFactory getInstance() {
    return INSTANCE;
  }

  public static List<BookCommentBean> proxyProvide() {
    return provideCommentList();
  }

  public static List<BookCommentBean> provideCommentList() {
    return Preconditions.checkNotNull(
        CommentModule.provideCommentList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<BookCommentBean> get() {
    return proxyProvide();
  }
}
