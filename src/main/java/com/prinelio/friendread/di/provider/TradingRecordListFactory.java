/*
 * Supplies an ArrayList of TradingRecordBean through TradingRecordModule.provideTradingRecordList.
 * That method creates a new empty list on each call, so every get returns a separate empty list.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.TradingRecordBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradingRecordListFactory implements Factory<ArrayList<TradingRecordBean>> {
  /**
   * The class is stateless, so one shared instance serves every caller.
   */
  private static final TradingRecordListFactory INSTANCE = new TradingRecordListFactory();

  public static TradingRecordListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<TradingRecordBean> provide() {
    return proxyProvideTradingRecordList();
  }

  /**
   * The null check cannot fail here, since the module always returns a new list.
   */
  public static ArrayList<TradingRecordBean> proxyProvideTradingRecordList() {
    return Preconditions.checkNotNull(TradingRecordModule.provideTradingRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<TradingRecordBean> get() {
    return provide();
  }
}
