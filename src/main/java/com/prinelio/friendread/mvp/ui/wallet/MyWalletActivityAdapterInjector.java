/*
 * Sets the order adapter on a MyWalletActivity. injectMembers takes one adapter from the held
 * Provider and passes it to the static setter, which writes the activity's field directly. That
 * field must therefore be visible from this package.
 */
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
  private final Provider<XiQuOrderAdapter> xiQuOrderAdapterProvider;

  public MyWalletActivityAdapterInjector(
      Provider<XiQuOrderAdapter> xiQuOrderAdapterProvider) {
    this.xiQuOrderAdapterProvider = xiQuOrderAdapterProvider;
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    // A new get() is made on each injection, so whether activities share one adapter depends on
    // the provider's scope.
    injectXiQuOrderAdapter(instance, xiQuOrderAdapterProvider.get());
  }

  public static void injectXiQuOrderAdapter(MyWalletActivity activity, XiQuOrderAdapter xiQuOrderAdapter) {
    activity.xiQuOrderAdapter = xiQuOrderAdapter;
  }
}
