/*
 * Overloaded inject methods pick their target by argument type, so LoginActivity,
 * LoginInputPhoneActivity and LoginCodeActivity share one method name on one component. The
 * builder takes a CountdownView and the AppComponent before build().
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.CountdownView;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;

/**
 * Injection contract of the three login screens, implemented by {@link DaggerLoginComponent}.
 */
@ActivityScope
public interface LoginComponent {

    void inject(LoginActivity activity);

    void inject(LoginInputPhoneActivity activity);

    void inject(LoginCodeActivity activity);

    interface Builder {
        Builder module(CountdownView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
