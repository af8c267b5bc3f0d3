/*
 * Builds a BookSearchAdapter around the book-info list that an injected provider supplies. get()
 * passes the stored provider to createFromProvider(), which pulls one list and hands it to
 * SearchModule. A null adapter from the module becomes a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookSearchAdapterFactory implements Factory<BookSearchAdapter> {
  /**
   * This provider is asked once per get(), so the adapter shares data with other holders of the
   * list only when the provider returns the same instance to them.
   */
  private final Provider<ArrayList<BookInfoBean>> provider;

  public BookSearchAdapterFactory(Provider<ArrayList<BookInfoBean>> provider) {
    this.provider = provider;
  }

  public static BookSearchAdapterFactory create(Provider<ArrayList<BookInfoBean>> provider) {
    return new BookSearchAdapterFactory(provider);
  }

  public static BookSearchAdapter createFromProvider(
      Provider<ArrayList<BookInfoBean>> listProvider) {
    return provideSearchAdapter(listProvider.get());
  }

  public static BookSearchAdapter provideSearchAdapter(ArrayList<BookInfoBean> list) {
    return Preconditions.checkNotNull(
        SearchModule.provideSearchAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BookSearchAdapter get() {
    return createFromProvider(provider);
  }
}
