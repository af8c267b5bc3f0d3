/*
 * Supplies a CategoryAdapter through Dagger's Factory interface. On each get() call it reads the
 * chapter list from listProvider and passes it to BookDetailsModule.provideCategoryAdapter. No
 * instance is kept, so every call builds a new adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class CategoryAdapterFactory implements Factory<CategoryAdapter> {
  /**
   * Source of the BookChapterBean list, queried once per get() call.
   */
  private final Provider<ArrayList<BookChapterBean>> listProvider;

  public CategoryAdapterFactory(Provider<ArrayList<BookChapterBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static CategoryAdapterFactory create(Provider<ArrayList<BookChapterBean>> listProvider) {
    return new CategoryAdapterFactory(listProvider);
  }

  public static CategoryAdapter provideInstance(Provider<ArrayList<BookChapterBean>> listProvider) {
    // The provider is read at call time, so a new adapter gets whatever list the provider yields
    // now.
    return provideCategoryAdapter(listProvider.get());
  }

  public static CategoryAdapter provideCategoryAdapter(ArrayList<BookChapterBean> list) {
    // A null from the module is thrown as NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(BookDetailsModule.provideCategoryAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryAdapter get() {
    return provideInstance(listProvider);
  }
}
