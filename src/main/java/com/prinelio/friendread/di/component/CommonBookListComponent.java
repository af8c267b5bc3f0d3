/*
 * Fragment-scoped rather than activity-scoped Dagger contract: the Builder takes a BookStackView
 * and the AppComponent, and inject fills a CommonBookListFragment with its dependencies.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.contract.BookStackView;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

/**
 * Component of the book stack list (CommonBookListFragment); DaggerCommonBookListFragmentComponent
 * implements it.
 */
@FragmentScope
public interface CommonBookListComponent {

    void inject(CommonBookListFragment fragment);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder module(BookStackView view);

        Builder appComponent(AppComponent appComponent);

        CommonBookListComponent build();
    }
}
