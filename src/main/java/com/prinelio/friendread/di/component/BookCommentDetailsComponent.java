/*
 * Activity-scoped Dagger contract: the Builder receives the AppComponent and a BookCommentView
 * through module, and inject supplies a BookCommentDetailsActivity with its presenter and comments
 * adapter.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BookCommentView;
import com.prinelio.friendread.mvp.ui.activity.BookCommentDetailsActivity;

/**
 * Component contract for the comment details screen.
 */
@ActivityScope
public interface BookCommentDetailsComponent {

    void inject(BookCommentDetailsActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BookCommentView view);

        BookCommentDetailsComponent build();
    }
}
