package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;

import f.b;

/**
 * ================================================
 * 为 {@link MyWalletWithdrawActivity} 注入 {@link GoodsBookCoinAdapter} 成员变量
 *
 */
public final class MyWalletWithdrawActivityAdapterInjector implements b<MyWalletWithdrawActivity> {
  /**
   * Assigns the adapter straight into the activity field, so the field must stay visible to this
   * package.
   */
  public static void injectGoodsBookCoinAdapter(MyWalletWithdrawActivity activity, GoodsBookCoinAdapter ge) {
    activity.goodsBookCoinAdapter = ge;
  }
}
