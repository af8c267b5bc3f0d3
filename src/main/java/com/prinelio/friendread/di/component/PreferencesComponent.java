/*
 * Declares how PreferencesActivity is injected. The Builder takes the AppComponent, plus a
 * StatusView through viewModule, and build() returns the component whose inject() fills the
 * activity with objects scoped to it.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.StatusView;
import com.prinelio.friendread.mvp.ui.activity.PreferencesActivity;

/**
 * Component for PreferencesActivity (first-run reading preference).
 */
@ActivityScope
public interface PreferencesComponent {

    void inject(PreferencesActivity activity);

    /**
     * Call appComponent and viewModule before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder viewModule(StatusView view);

        PreferencesComponent build();
    }
}
