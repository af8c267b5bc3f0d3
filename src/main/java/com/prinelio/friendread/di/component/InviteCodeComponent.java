/*
 * Declares the injector contract for InviteCodeActivity. Its Builder takes the AppComponent and an
 * ErrorMessageView, and build() returns the component whose inject() fills the activity's fields
 * with objects scoped to that instance.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.ErrorMessageView;
import com.prinelio.friendread.mvp.ui.activity.InviteCodeActivity;

/**
 * Component for InviteCodeActivity (enter a friend's invite code).
 */
@ActivityScope
public interface InviteCodeComponent {

    void inject(InviteCodeActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(ErrorMessageView view);

        InviteCodeComponent build();
    }
}
