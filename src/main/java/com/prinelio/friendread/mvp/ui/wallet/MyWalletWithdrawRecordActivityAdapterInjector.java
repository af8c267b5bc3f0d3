/*
 * Supplies a MyWalletWithdrawRecordActivity with its record-list adapter. injectMembers asks the
 * held provider for an instance and hands it to the static setter, which assigns it to the
 * activity's recordAdapter field. The activity then reads that field in initRecyclerView.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * ================================================
 * 为 {@link MyWalletWithdrawRecordActivity} 注入 {@link WithdrawRecordAdapter} 成员变量
 *
 */
public final class MyWalletWithdrawRecordActivityAdapterInjector implements MembersInjector<MyWalletWithdrawRecordActivity> {
  private final Provider<WithdrawRecordAdapter> withdrawRecordAdapterProvider;

  public MyWalletWithdrawRecordActivityAdapterInjector(
      Provider<WithdrawRecordAdapter> withdrawRecordAdapterProvider) {
    this.withdrawRecordAdapterProvider = withdrawRecordAdapterProvider;
  }

  @Override
  public void injectMembers(MyWalletWithdrawRecordActivity instance) {
    // This must run before initData, since initRecyclerView calls methods on the adapter and would
    // fail on a null field.
    injectWithdrawRecordAdapter(instance, withdrawRecordAdapterProvider.get());
  }

  public static void injectWithdrawRecordAdapter(MyWalletWithdrawRecordActivity activity, WithdrawRecordAdapter withdrawRecordAdapter) {
    activity.recordAdapter = withdrawRecordAdapter;
  }
}
