/*
 * Supplies an empty ArrayList of WithdrawRecordBean from
 * WithdrawRecordModule.provideWithdrawRecordList through Dagger's Factory interface. It needs no
 * inputs and holds no state, so create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.WithdrawRecordBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WithdrawRecordListFactory implements Factory<ArrayList<WithdrawRecordBean>> {
  private static final WithdrawRecordListFactory INSTANCE = new WithdrawRecordListFactory();

  public static WithdrawRecordListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<WithdrawRecordBean> provideInstance() {
    return provideWithdrawRecordList();
  }

  public static ArrayList<WithdrawRecordBean> provideWithdrawRecordList() {
    // A null list is thrown as NullPointerException with this message. Otherwise a new empty list
    // is returned on each call.
    return Preconditions.checkNotNull(WithdrawRecordModule.provideWithdrawRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<WithdrawRecordBean> get() {
    return provideInstance();
  }
}
