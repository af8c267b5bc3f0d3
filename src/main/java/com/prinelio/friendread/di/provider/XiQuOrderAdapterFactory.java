/*
 * Builds a XiQuOrderAdapter over a list of WalletFinanceBean. get takes the list from the stored
 * Provider and passes it to WalletFinanceModule.provideXiQuOrderAdapter, which wraps it in a new
 * adapter, so the null check there always passes.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.mvp.ui.adapter.XiQuOrderAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XiQuOrderAdapterFactory implements Factory<XiQuOrderAdapter> {
  /**
   * If this Provider is WalletFinanceListFactory directly, each get pairs a new adapter with a new
   * empty list.
   */
  private final Provider<ArrayList<WalletFinanceBean>> listProvider;

  public XiQuOrderAdapterFactory(Provider<ArrayList<WalletFinanceBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public XiQuOrderAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static XiQuOrderAdapterFactory create(
      Provider<ArrayList<WalletFinanceBean>> listProvider) {
    return new XiQuOrderAdapterFactory(listProvider);
  }

  public static XiQuOrderAdapter provideFromProvider(
      Provider<ArrayList<WalletFinanceBean>> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static XiQuOrderAdapter provideAdapter(ArrayList<WalletFinanceBean> list) {
    return Preconditions.checkNotNull(WalletFinanceModule.provideXiQuOrderAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
