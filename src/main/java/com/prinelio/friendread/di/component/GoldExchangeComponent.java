/*
 * Injection contract for the gold exchange activity in the wallet package. The builder chains the
 * AppComponent and a WalletInfoView, then build() returns the component that injects
 * GoldExchangeActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.WalletInfoView;
import com.prinelio.friendread.mvp.ui.wallet.GoldExchangeActivity;

/**
 * 金币兑换依赖注入组件
 */
@ActivityScope
public interface GoldExchangeComponent {
    void injectGoldExchangeActivity(GoldExchangeActivity activity);

    interface GoldExchangeComponentBuilder {
        GoldExchangeComponentBuilder appComponent(AppComponent appComponent);

        GoldExchangeComponentBuilder module(WalletInfoView view);

        GoldExchangeComponent build();
    }
}
