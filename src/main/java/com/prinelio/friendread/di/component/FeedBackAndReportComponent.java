/*
 * Declares the injector contract for UserReportActivity. Its Builder takes the AppComponent and a
 * RefreshView, and build() returns the component whose inject() fills the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.RefreshView;
import com.prinelio.friendread.mvp.ui.activity.UserReportActivity;

/**
 * Component contract for the book report screen.
 */
@ActivityScope
public interface FeedBackAndReportComponent {

    void inject(UserReportActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(RefreshView view);

        FeedBackAndReportComponent build();
    }
}
