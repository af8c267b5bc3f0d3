/*
 * Declares injection for RegisterActivity: the Builder's module() takes a TimerView rather than a
 * module object, appComponent() takes the shared AppComponent, and build() returns the component
 * whose injectActivity() receives the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.TimerView;
import com.prinelio.friendread.mvp.ui.login.RegisterActivity;

/**
 * Injection contract of the change-password screen, implemented by
 * {@link DaggerRegisterComponent}.
 */
@ActivityScope
public interface RegisterComponent {

    void injectActivity(RegisterActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder module(TimerView view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
