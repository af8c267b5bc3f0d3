/*
 * Declares, for an activity-scoped graph, an empty reading-record list and a ReadRecordAdapter
 * that receives that list as its argument.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;

import java.util.ArrayList;

public abstract class ReadRecordModule {

    @ActivityScope
    static ArrayList<BookRecordBean> provideRecordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static ReadRecordAdapter provideReadRecordAdapter(ArrayList<BookRecordBean> list) {
        return new ReadRecordAdapter(list);
    }

}
