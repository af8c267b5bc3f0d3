/*
 * Static builders for a CollBookBean list and for the two adapters that are each constructed
 * around such a list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.mvp.ui.adapter.BookshelfManagerAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;

import java.util.ArrayList;

public abstract class CollBookModule {
    /**
     * Returns a new empty list on every call, so two callers share a list only if the same
     * instance is handed to both.
     */
    static ArrayList<CollBookBean> provideCollBookList(){
        return new ArrayList<>();
    }
    @FragmentScope
    static CollBookAdapter provideCollBookAdapter(ArrayList<CollBookBean> list){
        return new CollBookAdapter(list);
    }
    @ActivityScope
    static BookshelfManagerAdapter provideBookshelfManagerAdapter(ArrayList<CollBookBean> list){
        return new BookshelfManagerAdapter(list);
    }
}
