/*
 * Builds a WeekSignDayAdapater over a list of WeekSignBean. get fetches the list from the stored
 * Provider and passes it to ActiveTaskModule.provideWeekSignAdapter, and a null result becomes a
 * NullPointerException. The list is requested again on each get, so a Provider that creates a list
 * per call gives each adapter its own list.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.WeekSignBean;
import com.prinelio.friendread.mvp.ui.adapter.WeekSignDayAdapater;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeekSignDayAdapterFactory implements Factory<WeekSignDayAdapater> {
  /**
   * The constructor only stores this Provider; it is first read when get runs.
   */
  private final Provider<ArrayList<WeekSignBean>> listProvider;

  public WeekSignDayAdapterFactory(Provider<ArrayList<WeekSignBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public WeekSignDayAdapater get() {
    return provideFromProvider(listProvider);
  }

  public static WeekSignDayAdapterFactory create(Provider<ArrayList<WeekSignBean>> listProvider) {
    return new WeekSignDayAdapterFactory(listProvider);
  }

  public static WeekSignDayAdapater provideFromProvider(
      Provider<ArrayList<WeekSignBean>> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static WeekSignDayAdapater provideAdapter(ArrayList<WeekSignBean> list) {
    return Preconditions.checkNotNull(ActiveTaskModule.provideWeekSignAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
