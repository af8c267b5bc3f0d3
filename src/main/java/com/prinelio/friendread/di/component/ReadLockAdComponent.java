/*
 * Activity-scoped injection contract for ReadLockAdActivity: the nested Builder takes an AdView
 * and the AppComponent through chained calls, build() yields the component, and inject() then
 * receives the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.AdView;
import com.prinelio.friendread.mvp.ui.activity.ReadLockAdActivity;

/**
 * Component of the lock ad screen (ReadLockAdPresenter over ReadLockAdModel).
 */
@ActivityScope
public interface ReadLockAdComponent {

    void inject(ReadLockAdActivity activity);

    interface Builder {
        Builder view(AdView view);
        Builder appComponent(AppComponent appComponent);
        ReadLockAdComponent build();
    }
}
