/*
 * Activity-scoped injection contract for SplashActivity: the Builder takes an AdLayoutView through
 * module() and takes the AppComponent, and the built component's inject() receives the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.AdLayoutView;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity;

/**
 * Splash依赖注入组件
 */
@ActivityScope
public interface SplashComponent {

    void inject(SplashActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder module(AdLayoutView view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
