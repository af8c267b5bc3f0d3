package com.prinelio.friendread.mvp.ui.wallet;

import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;

import f.b;

/**
 * ================================================
 * 为 {@link MyWalletWithdrawRecordActivity} 注入 {@link WithdrawRecordAdapter} 成员变量
 *
 */
public final class MyWalletWithdrawRecordActivityAdapterInjector implements b<MyWalletWithdrawRecordActivity> {
  /**
   * Writes the adapter field directly, and the activity then attaches it to rvContent in
   * initRecyclerView.
   */
  public static void injectWithdrawRecordAdapter(MyWalletWithdrawRecordActivity activity, WithdrawRecordAdapter xi) {
    activity.recordAdapter = xi;
  }
}
