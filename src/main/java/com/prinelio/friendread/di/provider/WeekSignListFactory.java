/*
 * Supplies an ArrayList of WeekSignBean from ActiveTaskModule.provideSignList on each request, and
 * throws a NullPointerException with the given message if that returns null.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.WeekSignBean;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeekSignListFactory implements Factory<ArrayList<WeekSignBean>> {
  /**
   * The class has no fields besides this shared instance, so one instance can serve every caller.
   */
  private static final WeekSignListFactory INSTANCE = new WeekSignListFactory();

  public static WeekSignListFactory getInstance() {
    return INSTANCE;
  }

  public static ArrayList<WeekSignBean> provide() {
    return proxyProvideSignList();
  }

  public static ArrayList<WeekSignBean> proxyProvideSignList() {
    return Preconditions.checkNotNull(ActiveTaskModule.provideSignList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<WeekSignBean> get() {
    return provide();
  }
}
