/*
 * Static construction methods for withdraw records. One returns a new empty WithdrawRecordBean
 * list; the other builds a WithdrawRecordAdapter around a given list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;

import java.util.ArrayList;

public abstract class WithdrawRecordModule {


    @ActivityScope
    static ArrayList<WithdrawRecordBean> provideWithdrawRecordList() {
        return new ArrayList<>();
    }


    @ActivityScope
    static WithdrawRecordAdapter provideWithdrawRecordAdapter(ArrayList<WithdrawRecordBean> list) {
        return new WithdrawRecordAdapter(list);
    }
}
