/*
 * Builds the CategoryAdapter over the chapter list supplied by an injected provider. get() passes
 * the provider to createFromProvider(), which takes one list and asks ChapterAdapterModule for the
 * adapter. A null result becomes a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryAdapterFactory2 implements Factory<CategoryAdapter> {
  /**
   * The same chapter-list type also feeds ReaderAdapterFactory, so whether the two adapters see
   * one list depends on the instance this provider returns.
   */
  private final Provider<ArrayList<BookChapterBean>> provider;

  public CategoryAdapterFactory2(Provider<ArrayList<BookChapterBean>> provider) {
    this.provider = provider;
  }

  public static CategoryAdapterFactory2 create(Provider<ArrayList<BookChapterBean>> provider) {
    return new CategoryAdapterFactory2(provider);
  }

  public static CategoryAdapter createFromProvider(
      Provider<ArrayList<BookChapterBean>> listProvider) {
    return provideCategoryAdapter(listProvider.get());
  }

  public static CategoryAdapter provideCategoryAdapter(ArrayList<BookChapterBean> list) {
    return Preconditions.checkNotNull(
        ChapterAdapterModule.provideCategoryAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryAdapter get() {
    return createFromProvider(provider);
  }
}
