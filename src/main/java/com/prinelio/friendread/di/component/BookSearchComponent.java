/*
 * Injection contract for the book search activity. Chain appComponent and module on the builder,
 * passing the SearchView, then call build() and hand the activity to injectBookSearchActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.SearchView;
import com.prinelio.friendread.mvp.ui.activity.BookSearchActivity;

/**
 * BookSearch依赖注入组件
 */
@ActivityScope
public interface BookSearchComponent {
    void injectBookSearchActivity(BookSearchActivity activity);

    interface BookSearchComponentBuilder {
        BookSearchComponentBuilder appComponent(AppComponent appComponent);

        BookSearchComponentBuilder module(SearchView view);

        BookSearchComponent build();
    }
}
