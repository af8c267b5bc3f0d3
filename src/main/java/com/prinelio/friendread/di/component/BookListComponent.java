/*
 * Activity-scoped Dagger contract for BookListActivity: the Builder takes the AppComponent and a
 * BookListView through module, and the built component's inject fills the activity's injected
 * fields.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BookListView;
import com.prinelio.friendread.mvp.ui.activity.BookListActivity;

/**
 * Component of the book list screen (BookListActivity); BookListComponentImpl implements it.
 */
@ActivityScope
public interface BookListComponent {

    void inject(BookListActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BookListView view);

        BookListComponent build();
    }
}
