/*
 * Activity-scoped injection contract for TradingRecordActivity: appComponent() and module() each
 * return a Builder so the calls can be chained, module() supplies the TradingRecordView, build()
 * returns the component, and inject() takes the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.TradingRecordView;
import com.prinelio.friendread.mvp.ui.activity.TradingRecordActivity;

/**
 * Dependency injection for the purchase record screen, implemented by DaggerTradingRecordComponent.
 */
@ActivityScope
public interface TradingRecordComponent {
    void inject(TradingRecordActivity activity);

    /**
     * Both appComponent and module are meant to be called before build().
     */
    interface Builder {
        Builder appComponent(AppComponent component);

        Builder module(TradingRecordView view);

        TradingRecordComponent build();
    }
}
