/*
 * Supplies a BookSearchTextTipAdapter from SearchModule.provideTextTipAdapter. Unlike the adapter
 * factories here that take a list Provider, it needs no input, so it is reached through one shared
 * instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookSearchTextTipAdapterFactory implements Factory<BookSearchTextTipAdapter> {
  private static final BookSearchTextTipAdapterFactory INSTANCE = new BookSearchTextTipAdapterFactory();

  public static BookSearchTextTipAdapterFactory getInstance() {
    return INSTANCE;
  }

  public static BookSearchTextTipAdapter provide() {
    return proxyProvideTextTipAdapter();
  }

  /**
   * A null from the module becomes a NullPointerException here instead of reaching the caller.
   */
  public static BookSearchTextTipAdapter proxyProvideTextTipAdapter() {
    return Preconditions.checkNotNull(SearchModule.provideTextTipAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BookSearchTextTipAdapter get() {
    return provide();
  }
}
