/*
 * Declares how MyWalletWithdrawRecordActivity is injected. Its Builder's activity method takes a
 * WithdrawRecordView rather than the activity. That view and the AppComponent must be supplied
 * before build(), and inject() then fills the activity's fields.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.WithdrawRecordView;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity;

/**
 * Dependency injection for the withdraw record screen, implemented by
 * DaggerMyWalletWithdrawRecordComponent.
 */
@ActivityScope
public interface MyWalletWithdrawRecordComponent {
    void inject(MyWalletWithdrawRecordActivity activity);

    /**
     * Both appComponent and activity are meant to be called before build().
     */
    interface Builder {
        Builder appComponent(AppComponent component);

        Builder activity(WithdrawRecordView view);

        MyWalletWithdrawRecordComponent build();
    }
}
