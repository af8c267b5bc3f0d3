/*
 * Builds the empty task and week-sign lists and the two adapters that wrap them, with every method
 * marked fragment scoped. Each adapter method takes its list as an argument, so the list must be
 * resolvable before the adapter is.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.WeekSignBean;
import com.prinelio.friendread.mvp.ui.adapter.AwardTasksAdapter;
import com.prinelio.friendread.mvp.ui.adapter.WeekSignDayAdapater;

import java.util.ArrayList;

/**
 * @description 活动任务模块
 */

public abstract class ActiveTaskModule {

    @FragmentScope
    static ArrayList<ActiveTaskBean> provideTaskList() {
        return new ArrayList<>();
    }

    @FragmentScope
    static ArrayList<WeekSignBean> provideSignList() {
        return new ArrayList<>();
    }

    @FragmentScope
    static AwardTasksAdapter provideAwardTasksAdapter(ArrayList<ActiveTaskBean> list) {
        return new AwardTasksAdapter(list);
    }

    @FragmentScope
    static WeekSignDayAdapater provideWeekSignAdapter(ArrayList<WeekSignBean> list) {
        return new WeekSignDayAdapater(list);
    }
}
