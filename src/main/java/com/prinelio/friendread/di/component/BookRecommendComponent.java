/*
 * Activity-scoped Dagger contract for BookRecommendActivity, which is driven by a BookShelfView;
 * both builder inputs are required before build returns the component used for inject.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BookShelfView;
import com.prinelio.friendread.mvp.ui.activity.BookRecommendActivity;

/**
 * Component contract for the end-of-book recommendation screen.
 */
@ActivityScope
public interface BookRecommendComponent {

    void inject(BookRecommendActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BookShelfView view);

        BookRecommendComponent build();
    }
}
