/*
 * Injection contract shared by the bookshelf manager activity and the bookrack fragment, and it
 * carries both the activity and the fragment scope annotations. A builder takes the AppComponent
 * and a BookrackView, and build() returns one component that can inject either class.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.feature.contract.BookrackView;
import com.prinelio.friendread.mvp.ui.activity.BookshelfManagerActivity;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment;

/**
 * BookshelfManager依赖注入组件
 */
@ActivityScope
@FragmentScope
public interface BookshelfManagerComponent {
    void injectBookshelfManagerActivity(BookshelfManagerActivity activity);

    void injectBookrackFragment(BookrackFragment fragment);

    interface BookshelfManagerComponentBuilder {
        BookshelfManagerComponentBuilder appComponent(AppComponent appComponent);

        BookshelfManagerComponentBuilder module(BookrackView view);

        BookshelfManagerComponent build();
    }
}
