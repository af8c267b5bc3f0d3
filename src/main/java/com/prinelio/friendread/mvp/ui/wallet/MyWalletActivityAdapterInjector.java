package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.XiQuOrderAdapter;

import f.b;

/**
 * ================================================
 * 为 {@link MyWalletActivity} 注入 {@link XiQuOrderAdapter} 成员变量
 *
 */
public final class MyWalletActivityAdapterInjector implements b<MyWalletActivity> {
  /**
   * Sets the adapter field directly, so the field must not be private for this to compile.
   */
  public static void injectXiQuOrderAdapter(MyWalletActivity activity, XiQuOrderAdapter xi) {
    activity.xiQuOrderAdapter = xi;
  }
}
