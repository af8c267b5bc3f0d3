/*
 * Declares one component for both the ranking activity and its fragments. inject() is overloaded,
 * and Java picks the version from the argument's static type. The component is built from the
 * AppComponent and a RankingView, and ActivityScope objects are shared by everything injected from
 * the same component instance.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.RankingView;
import com.prinelio.friendread.mvp.ui.activity.RankingListActivity;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment;

/**
 * Component of the ranking screens (RankingListActivity and its RankingListFragment tabs);
 * RankingListComponentImpl implements it.
 */
@ActivityScope
public interface RankingListComponent {

    void inject(RankingListFragment fragment);

    void inject(RankingListActivity activity);

    /**
     * Call appComponent and viewModule before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder viewModule(RankingView view);

        RankingListComponent build();
    }
}
