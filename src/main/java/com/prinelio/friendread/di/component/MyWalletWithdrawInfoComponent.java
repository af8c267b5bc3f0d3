/*
 * Declares how MyWalletWithdrawInfoActivity is injected. The Builder method named activity takes
 * an IdleView, not the activity itself. Together with the AppComponent it is needed before
 * build(), whose component then fills the activity through inject().
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.IdleView;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawInfoActivity;

/**
 * Dependency injection for the withdraw detail screen, implemented by
 * DaggerMyWalletWithdrawInfoComponent.
 */
@ActivityScope
public interface MyWalletWithdrawInfoComponent {
    void inject(MyWalletWithdrawInfoActivity activity);

    /**
     * Both appComponent and activity are meant to be called before build().
     */
    interface Builder {
        Builder appComponent(AppComponent component);

        Builder activity(IdleView view);

        MyWalletWithdrawInfoComponent build();
    }
}
