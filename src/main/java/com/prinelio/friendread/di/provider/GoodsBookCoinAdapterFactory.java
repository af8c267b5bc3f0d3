/*
 * Supplies a GoodsBookCoinAdapter through Dagger's Factory interface. On each get() call it reads
 * a List of GoodsBean from listProvider and passes it to
 * GoodsBookCoinModule.provideGoodsBookCoinAdapter. The factory keeps no adapter, so every call
 * builds a new one.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import javax.inject.Provider;

public final class GoodsBookCoinAdapterFactory implements Factory<GoodsBookCoinAdapter> {
  /**
   * Source of the GoodsBean list, read once per get() call.
   */
  private final Provider<List<GoodsBean>> listProvider;

  public GoodsBookCoinAdapterFactory(Provider<List<GoodsBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static GoodsBookCoinAdapterFactory create(Provider<List<GoodsBean>> listProvider) {
    return new GoodsBookCoinAdapterFactory(listProvider);
  }

  public static GoodsBookCoinAdapter provideInstance(Provider<List<GoodsBean>> listProvider) {
    // Fetched at call time, not at construction, so each adapter wraps the list the provider
    // yields on that call.
    return provideGoodsBookCoinAdapter(listProvider.get());
  }

  public static GoodsBookCoinAdapter provideGoodsBookCoinAdapter(List<GoodsBean> list) {
    // A null from the module is thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(GoodsBookCoinModule.provideGoodsBookCoinAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GoodsBookCoinAdapter get() {
    return provideInstance(listProvider);
  }
}
