/*
 * Supplies an ArrayList of ActiveTaskBean by calling ActiveTaskModule.provideTaskList on every
 * request, and turns a null result into a NullPointerException carrying the given message.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.ActiveTaskBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveTaskListFactory implements Factory<ArrayList<ActiveTaskBean>> {
  /**
   * One shared instance is enough, since the class has no state and every path runs through static
   * methods.
   */
  private static final ActiveTaskListFactory INSTANCE = new ActiveTaskListFactory();

  public static ActiveTaskListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<ActiveTaskBean> provide() {
    return proxyProvideTaskList();
  }

  public static ArrayList<ActiveTaskBean> proxyProvideTaskList() {
    return Preconditions.checkNotNull(ActiveTaskModule.provideTaskList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<ActiveTaskBean> get() {
    return provide();
  }
}
