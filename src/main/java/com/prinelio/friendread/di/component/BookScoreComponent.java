/*
 * Injection contract for the book score activity, built from the AppComponent plus a
 * PlaceholderView through a chained builder whose build() returns the component that injects
 * BookScoreActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.PlaceholderView;
import com.prinelio.friendread.mvp.ui.activity.BookScoreActivity;

/**
 * BookScore依赖注入组件
 */
@ActivityScope
public interface BookScoreComponent {
    void injectBookScoreActivity(BookScoreActivity activity);

    interface BookScoreComponentBuilder {
        BookScoreComponentBuilder appComponent(AppComponent appComponent);

        BookScoreComponentBuilder module(PlaceholderView view);

        BookScoreComponent build();
    }
}
