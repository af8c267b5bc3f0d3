/*
 * Declares an activity-scoped component that injects MyWalletWithdrawActivity. It is built through
 * a Builder that receives the application-level component and a WalletView.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.WalletView;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawActivity;

@ActivityScope
public interface MyWalletWithdrawComponent {
    void inject(MyWalletWithdrawActivity activity);

    interface Builder {
        Builder setComponent(AppComponent component);

        Builder setView(WalletView view);


        MyWalletWithdrawComponent build();
    }
}
