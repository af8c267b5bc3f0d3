/*
 * Injects a TradingRecordAdapter into TradingRecordActivity. injectMembers reads the provider, and
 * the static setter stores the result in the field adapter.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingRecordActivityMembersInjector
    implements MembersInjector<TradingRecordActivity> {
  private final Provider<TradingRecordAdapter> adapterProvider;

  public TradingRecordActivityMembersInjector(
      Provider<TradingRecordAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(TradingRecordActivity instance) {
    injectTradingRecordAdapter(instance, adapterProvider.get());
  }

  public static void injectTradingRecordAdapter(TradingRecordActivity instance,
      TradingRecordAdapter tradingRecordAdapter) {
    // This is a plain write with no null check, so whatever the provider returns, null included,
    // becomes the activity's adapter.
    instance.adapter = tradingRecordAdapter;
  }
}
