/*
 * Fills the coin-goods adapter field of a MyWalletWithdrawActivity. injectMembers pulls one
 * instance from the provider given at construction and delegates to the static
 * injectGoodsBookCoinAdapter, which can also be called alone to set the field without a provider.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ================================================
 * 为 {@link MyWalletWithdrawActivity} 注入 {@link GoodsBookCoinAdapter} 成员变量
 *
 */
public final class MyWalletWithdrawActivityAdapterInjector implements MembersInjector<MyWalletWithdrawActivity> {
  private final Provider<GoodsBookCoinAdapter> goodsBookCoinAdapterProvider;

  public MyWalletWithdrawActivityAdapterInjector(
      Provider<GoodsBookCoinAdapter> goodsBookCoinAdapterProvider) {
    this.goodsBookCoinAdapterProvider = goodsBookCoinAdapterProvider;
  }

  @Override
  public void injectMembers(MyWalletWithdrawActivity instance) {
    // One provider call per injected activity; nothing is cached in this class between calls.
    injectGoodsBookCoinAdapter(instance, goodsBookCoinAdapterProvider.get());
  }

  public static void injectGoodsBookCoinAdapter(MyWalletWithdrawActivity activity, GoodsBookCoinAdapter goodsBookCoinAdapter) {
    activity.goodsBookCoinAdapter = goodsBookCoinAdapter;
  }
}
