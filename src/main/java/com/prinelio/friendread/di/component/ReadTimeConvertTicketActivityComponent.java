/*
 * Declares the injection contract for ReadTimeConvetTicketActivity, marked with ActivityScope: a
 * builder takes a SplashView and the AppComponent, and build() returns a component whose inject()
 * fills that activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.SplashView;
import com.prinelio.friendread.mvp.ui.activity.ReadTimeConvetTicketActivity;

@ActivityScope
public interface ReadTimeConvertTicketActivityComponent {

    void inject(ReadTimeConvetTicketActivity activity);

    interface Builder {
        Builder readTimeConvertTicketModule(SplashView view);

        Builder appComponent(AppComponent appComponent);

        ReadTimeConvertTicketActivityComponent build();

    }

}
