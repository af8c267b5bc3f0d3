/*
 * Supplies a BookRankListAdapter through Dagger's Factory interface. get() reads an ArrayList of
 * BookInfoBean from listProvider and passes it to BookRankModule.provideBookRankListAdapter. The
 * factory caches nothing, so each call builds a new adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class BookRankListAdapterFactory implements Factory<BookRankListAdapter> {
  /**
   * Supplies the ranking list. It is queried on every get() call, not when the factory is built.
   */
  private final Provider<ArrayList<BookInfoBean>> listProvider;

  public BookRankListAdapterFactory(Provider<ArrayList<BookInfoBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static BookRankListAdapterFactory create(Provider<ArrayList<BookInfoBean>> listProvider) {
    return new BookRankListAdapterFactory(listProvider);
  }

  public static BookRankListAdapter provideInstance(Provider<ArrayList<BookInfoBean>> listProvider) {
    // Reading the provider here means the adapter receives the list that provider yields on this
    // call.
    return provideBookRankListAdapter(listProvider.get());
  }

  public static BookRankListAdapter provideBookRankListAdapter(
      ArrayList<BookInfoBean> list) {
    // A null adapter from the module is thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(BookRankModule.provideBookRankListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BookRankListAdapter get() {
    return provideInstance(listProvider);
  }
}
