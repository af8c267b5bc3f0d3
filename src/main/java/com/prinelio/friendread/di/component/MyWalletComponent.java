/*
 * Declares how MyWalletActivity is injected. The Builder collects the AppComponent and a
 * WalletView2, build() returns the component, and inject() fills the activity with objects scoped
 * to that component instance.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.WalletView2;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity;

/**
 * Dependency injection for the wallet screen, implemented by DaggerMyWalletComponent.
 */
@ActivityScope
public interface MyWalletComponent {
    void inject(MyWalletActivity activity);

    /**
     * Both appComponent and module are meant to be called before build().
     */
    interface Builder {
        Builder appComponent(AppComponent component);

        Builder module(WalletView2 view);

        MyWalletComponent build();
    }
}
