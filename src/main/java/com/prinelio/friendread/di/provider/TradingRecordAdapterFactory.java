/*
 * Builds a TradingRecordAdapter over a list of TradingRecordBean. get pulls the list from the
 * stored Provider and hands it to TradingRecordModule.provideTradingRecordAdapter, which
 * constructs a new adapter around it. Because that module method always uses new, the null check
 * never trips.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradingRecordAdapterFactory implements Factory<TradingRecordAdapter> {
  /**
   * If this Provider is TradingRecordListFactory directly, each get pairs a new adapter with a new
   * empty list.
   */
  private final Provider<ArrayList<TradingRecordBean>> listProvider;

  public TradingRecordAdapterFactory(Provider<ArrayList<TradingRecordBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public TradingRecordAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static TradingRecordAdapterFactory create(
      Provider<ArrayList<TradingRecordBean>> listProvider) {
    return new TradingRecordAdapterFactory(listProvider);
  }

  public static TradingRecordAdapter provideFromProvider(
      Provider<ArrayList<TradingRecordBean>> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static TradingRecordAdapter provideAdapter(ArrayList<TradingRecordBean> list) {
    return Preconditions.checkNotNull(TradingRecordModule.provideTradingRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
