/*
 * Declares the injector contract for FeedBackActivity: a Builder that takes the AppComponent and a
 * RefreshView, and an inject() that FeedBackComponentImpl implements by setting the presenter and
 * image adapter.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.RefreshView;
import com.prinelio.friendread.mvp.ui.activity.FeedBackActivity;

/**
 * Component for FeedBackActivity (feedback with screenshots).
 */
@ActivityScope
public interface FeedBackComponent {

    void inject(FeedBackActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(RefreshView view);

        FeedBackComponent build();
    }
}
