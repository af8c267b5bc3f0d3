/*
 * Injection contract for the main activity. The builder chains the AppComponent and a
 * BaseSimpleView, then build() returns the component whose inject method fills MainActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BaseSimpleView;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;

@ActivityScope
public interface MainComponent {

    void inject(MainActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(BaseSimpleView view);

        MainComponent build();
    }
}
