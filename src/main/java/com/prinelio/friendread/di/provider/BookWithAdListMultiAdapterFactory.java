/*
 * Builds a BookWithAdListMultiAdapter over a list of MultiItemEntity entries obtained from an
 * injected provider. get() hands the stored provider to createFromProvider(), which takes one list
 * and passes it to BookWithAdModule. If the module returns null, Preconditions throws a
 * NullPointerException carrying the message below.
 */
package com.prinelio.friendread.di.provider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookWithAdListMultiAdapterFactory
    implements Factory<BookWithAdListMultiAdapter> {
  /**
   * The provider is queried on every get(), so two adapters from this factory share a list only if
   * the provider returns the same instance each time.
   */
  private final Provider<ArrayList<MultiItemEntity>> provider;

  public BookWithAdListMultiAdapterFactory(Provider<ArrayList<MultiItemEntity>> provider) {
    this.provider = provider;
  }

  public static BookWithAdListMultiAdapterFactory create(
      Provider<ArrayList<MultiItemEntity>> provider) {
    return new BookWithAdListMultiAdapterFactory(provider);
  }

  public static BookWithAdListMultiAdapter createFromProvider(
      Provider<ArrayList<MultiItemEntity>> listProvider) {
    return provideMultiAdapter(listProvider.get());
  }

  public static BookWithAdListMultiAdapter provideMultiAdapter(
      ArrayList<MultiItemEntity> dataList) {
    return Preconditions.checkNotNull(
        BookWithAdModule.provideMultiAdapter(dataList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BookWithAdListMultiAdapter get() {
    return createFromProvider(provider);
  }
}
