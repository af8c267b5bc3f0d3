/*
 * Supplies the empty List of GoodsBean from GoodsBookCoinModule through Dagger's Factory
 * interface. It is stateless, so create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.GoodsBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsListFactory implements Factory<List<GoodsBean>> {
  private static final GoodsListFactory INSTANCE = new GoodsListFactory();

  public static GoodsListFactory create() {
    return INSTANCE;
  }

  public static List<GoodsBean> provideInstance() {
    return provideGoodsList();
  }

  public static List<GoodsBean> provideGoodsList() {
    // A null list is thrown as NullPointerException with this message. Otherwise a new empty
    // ArrayList is returned per call.
    return Preconditions.checkNotNull(GoodsBookCoinModule.provideGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<GoodsBean> get() {
    return provideInstance();
  }
}
