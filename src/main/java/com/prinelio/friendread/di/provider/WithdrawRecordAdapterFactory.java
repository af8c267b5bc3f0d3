/*
 * Supplies a WithdrawRecordAdapter through Dagger's Factory interface. Each get() call reads an
 * ArrayList of WithdrawRecordBean from listProvider and passes it to
 * WithdrawRecordModule.provideWithdrawRecordAdapter. The factory keeps no adapter, so every call
 * builds a new one.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class WithdrawRecordAdapterFactory implements Factory<WithdrawRecordAdapter> {
  /**
   * Source of the withdraw record list, queried once per get() call, not at construction.
   */
  private final Provider<ArrayList<WithdrawRecordBean>> listProvider;

  public WithdrawRecordAdapterFactory(
      Provider<ArrayList<WithdrawRecordBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static WithdrawRecordAdapterFactory create(
      Provider<ArrayList<WithdrawRecordBean>> listProvider) {
    return new WithdrawRecordAdapterFactory(listProvider);
  }

  public static WithdrawRecordAdapter provideInstance(
      Provider<ArrayList<WithdrawRecordBean>> listProvider) {
    // The provider is read here, so each adapter wraps the list the provider yields on that call.
    return provideWithdrawRecordAdapter(listProvider.get());
  }

  public static WithdrawRecordAdapter provideWithdrawRecordAdapter(
      ArrayList<WithdrawRecordBean> list) {
    // A null adapter from the module is thrown as NullPointerException with this message rather
    // than handed to callers.
    return Preconditions.checkNotNull(
        WithdrawRecordModule.provideWithdrawRecordAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WithdrawRecordAdapter get() {
    return provideInstance(listProvider);
  }
}
