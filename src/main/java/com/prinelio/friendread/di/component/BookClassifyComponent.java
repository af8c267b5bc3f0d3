/*
 * Activity-scoped Dagger contract for the category screen: the Builder collects the AppComponent
 * and a BookClassView, and inject fills a BookClassifyActivity's injected fields once build has
 * succeeded.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BookClassView;
import com.prinelio.friendread.mvp.ui.activity.BookClassifyActivity;

/**
 * Component of the category screen (BookClassifyActivity); DaggerBookClassifyComponent implements
 * it.
 */
@ActivityScope
public interface BookClassifyComponent {

    void inject(BookClassifyActivity activity);

    /**
     * Call appComponent and bookClassifyModule before build.
     */
    interface Builder {
        Builder bookClassifyModule(BookClassView view);

        Builder appComponent(AppComponent appComponent);

        BookClassifyComponent build();
    }
}
