/*
 * Supplies an ArrayList of BaseNoticeMessageBean through
 * NoticeMessageModule.provideNoticeMessageList. That method builds a new empty list on each call,
 * so every get returns a distinct empty list and the null check cannot fire.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.BaseNoticeMessageBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNoticeMessageListFactory implements Factory<ArrayList<BaseNoticeMessageBean>> {
  /**
   * One shared instance serves every caller, because the factory keeps no per-request state.
   */
  private static final BaseNoticeMessageListFactory INSTANCE = new BaseNoticeMessageListFactory();

  public static BaseNoticeMessageListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<BaseNoticeMessageBean> provide() {
    return proxyProvideNoticeMessageList();
  }

  public static ArrayList<BaseNoticeMessageBean> proxyProvideNoticeMessageList() {
    return Preconditions.checkNotNull(NoticeMessageModule.provideNoticeMessageList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<BaseNoticeMessageBean> get() {
    return provide();
  }
}
