/*
 * Builds an AwardTasksAdapter from a list of ActiveTaskBean. get pulls the list from the stored
 * Provider, then passes it to ActiveTaskModule.provideAwardTasksAdapter, and a null result becomes
 * a NullPointerException. The list is fetched again on each get, so whether two adapters share one
 * list depends on the Provider passed in.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.mvp.ui.adapter.AwardTasksAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardTasksAdapterFactory implements Factory<AwardTasksAdapter> {
  /**
   * The constructor only stores this Provider; it is first queried when get runs.
   */
  private final Provider<ArrayList<ActiveTaskBean>> listProvider;

  public AwardTasksAdapterFactory(Provider<ArrayList<ActiveTaskBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public AwardTasksAdapter get() {
    return provideFromProvider(listProvider);
  }

  public static AwardTasksAdapterFactory create(
      Provider<ArrayList<ActiveTaskBean>> listProvider) {
    return new AwardTasksAdapterFactory(listProvider);
  }

  public static AwardTasksAdapter provideFromProvider(
      Provider<ArrayList<ActiveTaskBean>> listProvider) {
    return provideAdapter(listProvider.get());
  }

  public static AwardTasksAdapter provideAdapter(ArrayList<ActiveTaskBean> list) {
    return Preconditions.checkNotNull(ActiveTaskModule.provideAwardTasksAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
