/*
 * Activity-scoped Dagger contract for AccountActivity: its Builder takes the app-wide AppComponent
 * and a MessageView, build returns the component, and inject writes dependencies into an activity
 * instance.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.MessageView;
import com.prinelio.friendread.mvp.ui.activity.AccountActivity;

/**
 * Injection contract of the account-management screen, implemented by
 * {@link DaggerAccountComponent}.
 */
@ActivityScope
public interface AccountActivityComponent {

    void inject(AccountActivity activity);

    /**
     * Call appComponent and accountModule before build.
     */
    interface Builder {
        Builder accountModule(MessageView view);

        Builder appComponent(AppComponent appComponent);

        AccountActivityComponent build();
    }
}
