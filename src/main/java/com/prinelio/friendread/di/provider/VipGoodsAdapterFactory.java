/*
 * Supplies a UserVipGoodsAdapter through Dagger's Factory interface. Each get() call reads an
 * ArrayList of VipGoodsBean from listProvider and passes it to
 * VipGoodsModule.provideUserVipGoodsAdapter. Nothing is cached, so every call builds a new
 * adapter.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class VipGoodsAdapterFactory implements Factory<UserVipGoodsAdapter> {
  /**
   * Source of the VipGoodsBean list, read once per get() call.
   */
  private final Provider<ArrayList<VipGoodsBean>> listProvider;

  public VipGoodsAdapterFactory(Provider<ArrayList<VipGoodsBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static VipGoodsAdapterFactory create(Provider<ArrayList<VipGoodsBean>> listProvider) {
    return new VipGoodsAdapterFactory(listProvider);
  }

  public static UserVipGoodsAdapter provideInstance(Provider<ArrayList<VipGoodsBean>> listProvider) {
    // Fetched at call time, so the adapter wraps the list the provider yields now.
    return provideVipGoodsAdapter(listProvider.get());
  }

  public static UserVipGoodsAdapter provideVipGoodsAdapter(
      ArrayList<VipGoodsBean> list) {
    // Although this method is named provideVipGoodsAdapter, it delegates to
    // provideUserVipGoodsAdapter. A null result is thrown as NullPointerException.
    return Preconditions.checkNotNull(VipGoodsModule.provideUserVipGoodsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserVipGoodsAdapter get() {
    return provideInstance(listProvider);
  }
}
