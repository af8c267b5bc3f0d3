/*
 * Declares how MyBookTicketActivity is injected. The Builder collects the AppComponent and a
 * TicketView, and build() returns a component whose inject() fills the activity. Scoped objects
 * live as long as one component instance.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.TicketView;
import com.prinelio.friendread.mvp.ui.activity.MyBookTicketActivity;

/**
 * Dependency injection for the book ticket screen, implemented by DaggerMyBookTicketComponent.
 */
@ActivityScope
public interface MyBookTicketComponent {
    void inject(MyBookTicketActivity activity);

    /**
     * Both appComponent and module are meant to be called before build().
     */
    interface Builder {
        Builder appComponent(AppComponent component);

        Builder module(TicketView view);

        MyBookTicketComponent build();
    }
}
