/*
 * Declares activity-scoped injection for SettingActivity: module() hands the Builder a
 * BaseEmptyView, appComponent() hands it the AppComponent, build() returns the component, and
 * inject() is then called with the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BaseEmptyView;
import com.prinelio.friendread.mvp.ui.activity.SettingActivity;

/**
 * Settings screen component: built by DaggerSettingActivityComponent with the activity as its view.
 */
@ActivityScope
public interface SettingComponent {

    void inject(SettingActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder module(BaseEmptyView view);

        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
