/*
 * Supplies a BaseBookInfoAdapter through Dagger's Factory interface. Each get() call pulls an
 * ArrayList of BookInfoBean from listProvider and passes it to
 * BookDetailsModule.provideBaseBookInfoAdapter. Nothing is cached here, so every call builds a new
 * adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class BaseBookInfoAdapterFactory implements Factory<BaseBookInfoAdapter> {
  /**
   * Source of the adapter's list, queried once per get() call rather than at construction.
   */
  private final Provider<ArrayList<BookInfoBean>> listProvider;

  public BaseBookInfoAdapterFactory(Provider<ArrayList<BookInfoBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static BaseBookInfoAdapterFactory create(Provider<ArrayList<BookInfoBean>> listProvider) {
    return new BaseBookInfoAdapterFactory(listProvider);
  }

  public static BaseBookInfoAdapter provideInstance(Provider<ArrayList<BookInfoBean>> listProvider) {
    // The provider is read at call time, so the adapter gets whatever list that provider yields on
    // this call.
    return provideBaseBookInfoAdapter(listProvider.get());
  }

  public static BaseBookInfoAdapter provideBaseBookInfoAdapter(
      ArrayList<BookInfoBean> list) {
    // A null from the module method is thrown as NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(BookDetailsModule.provideBaseBookInfoAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseBookInfoAdapter get() {
    return provideInstance(listProvider);
  }
}
