package com.prinelio.friendread.mvp.ui.fragment;

import com.prinelio.friendread.mvp.ui.adapter.AwardTasksAdapter;
import com.prinelio.friendread.mvp.ui.adapter.WeekSignDayAdapater;

import f.b;

/**
 * Fills both adapters used by TaskAwardFragment. Both must be set before lazyLoadData runs
 * initRecyclerViews.
 */
@SuppressWarnings("all")
public final class TaskAwardFragment_MembersInjector implements b<TaskAwardFragment> {
  public static void injectAwardTasksAdapter(TaskAwardFragment instance,
      AwardTasksAdapter awardTasksAdapter) {
    instance.awardTasksAdapter = awardTasksAdapter;
  }

  /**
   * The field name differs from the WeekSignDayAdapater class name. Keep both as written when
   * renaming.
   */
  public static void injectWeekSignDayAdapter(TaskAwardFragment instance,
      WeekSignDayAdapater weekSignDayAdapter) {
    instance.weekSignDayAdapter = weekSignDayAdapter;
  }
}
