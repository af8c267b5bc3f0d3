/*
 * Builds a BookshelfManagerAdapter over a list of CollBookBean. get takes the list from the stored
 * Provider and passes it to CollBookModule.provideBookshelfManagerAdapter, which wraps the list in
 * a new adapter, so the non-null check here always passes.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.mvp.ui.adapter.BookshelfManagerAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 书架管理
 */

public final class BookshelfManagerAdapterFactory implements Factory<BookshelfManagerAdapter> {
  /**
   * Read on each get, so repeated get calls hand each adapter a different list if the Provider
   * creates one per call.
   */
  private final Provider<ArrayList<CollBookBean>> listProvider;

  public BookshelfManagerAdapterFactory(Provider<ArrayList<CollBookBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public BookshelfManagerAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static BookshelfManagerAdapterFactory create(
      Provider<ArrayList<CollBookBean>> listProvider) {
    return new BookshelfManagerAdapterFactory(listProvider);
  }

  public static BookshelfManagerAdapter provideFromProvider(
      Provider<ArrayList<CollBookBean>> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static BookshelfManagerAdapter provideAdapter(ArrayList<CollBookBean> list) {
    return Preconditions.checkNotNull(CollBookModule.provideBookshelfManagerAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
