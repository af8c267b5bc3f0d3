/*
 * Declares, for an activity-scoped graph, an empty ticket list and a BookTicketAdapter built over
 * that list, which the adapter method receives as its argument.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;

import java.util.ArrayList;

public abstract class BookTicketModule {

    @ActivityScope
    static ArrayList<BookTicketBean> provideTicketList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static BookTicketAdapter provideTicketAdapter(ArrayList<BookTicketBean> list) {
        return new BookTicketAdapter(list);
    }
}
