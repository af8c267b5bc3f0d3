/*
 * Supplies an ArrayList of WalletFinanceBean via WalletFinanceModule.provideWalletFinanceList.
 * That method builds a new empty list on each call, so every get yields its own empty list.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.WalletFinanceBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletFinanceListFactory implements Factory<ArrayList<WalletFinanceBean>> {
  /**
   * One shared instance is enough, because the class keeps no state.
   */
  private static final WalletFinanceListFactory INSTANCE = new WalletFinanceListFactory();

  public static WalletFinanceListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<WalletFinanceBean> provide() {
    return proxyProvideWalletFinanceList();
  }

  /**
   * The NullPointerException path cannot be reached with this module, since it always returns a
   * new list.
   */
  public static ArrayList<WalletFinanceBean> proxyProvideWalletFinanceList() {
    return Preconditions.checkNotNull(WalletFinanceModule.provideWalletFinanceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<WalletFinanceBean> get() {
    return provide();
  }
}
