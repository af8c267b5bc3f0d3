/*
 * Fills TaskAwardFragment's task adapter and week sign-in adapter from two Dagger providers.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * which writes the fragment's field directly.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.AwardTasksAdapter;
import com.prinelio.friendread.mvp.ui.adapter.WeekSignDayAdapater;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TaskAwardFragment_MembersInjector implements MembersInjector<TaskAwardFragment> {
  private final Provider<AwardTasksAdapter> awardTasksAdapterProvider;

  private final Provider<WeekSignDayAdapater> weekSignDayAdapterProvider;

  public TaskAwardFragment_MembersInjector(
      Provider<AwardTasksAdapter> awardTasksAdapterProvider,
      Provider<WeekSignDayAdapater> weekSignDayAdapterProvider) {
    this.awardTasksAdapterProvider = awardTasksAdapterProvider;
    this.weekSignDayAdapterProvider = weekSignDayAdapterProvider;
  }

  @Override
  public void injectMembers(TaskAwardFragment instance) {
    // The task adapter is set first, then the week adapter; each call reads both providers again
    // and overwrites both fields.
    injectAwardTasksAdapter(instance, awardTasksAdapterProvider.get());
    injectWeekSignDayAdapter(instance, weekSignDayAdapterProvider.get());
  }

  public static void injectAwardTasksAdapter(TaskAwardFragment instance,
      AwardTasksAdapter awardTasksAdapter) {
    instance.awardTasksAdapter = awardTasksAdapter;
  }

  /**
   * Targets the package-visible weekSignDayAdapter, while the task adapter field is public.
   */
  public static void injectWeekSignDayAdapter(TaskAwardFragment instance,
      WeekSignDayAdapater weekSignDayAdapter) {
    instance.weekSignDayAdapter = weekSignDayAdapter;
  }
}
