package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.XiQuOrderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ================================================
 * 为 {@link MyWalletActivity} 注入 {@link XiQuOrderAdapter} 成员变量
 *
 */
public final class MyWalletActivityAdapterInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<XiQuOrderAdapter> xiProvider;

  public MyWalletActivityAdapterInjector(
      Provider<XiQuOrderAdapter> xiProvider) {
    this.xiProvider = xiProvider;
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    injectXiQuOrderAdapter(instance, xiProvider.get());
  }

  /**
   * Sets the adapter field directly, so the field must not be private for this to compile.
   */
  public static void injectXiQuOrderAdapter(MyWalletActivity activity, XiQuOrderAdapter xi) {
    activity.xiQuOrderAdapter = xi;
  }
}
