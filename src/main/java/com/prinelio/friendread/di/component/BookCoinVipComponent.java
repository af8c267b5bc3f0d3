/*
 * Injection contract shared by the book-coin and VIP activities. A builder gathers the
 * AppComponent and a VipGoodsView, then build() yields the component whose inject methods serve
 * either screen.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.VipGoodsView;
import com.prinelio.friendread.mvp.ui.activity.MyBookCoinActivity;
import com.prinelio.friendread.mvp.ui.activity.UserVipActivity;

/**
 * 书币/VIP依赖注入组件
 */
@ActivityScope
public interface BookCoinVipComponent {
    void injectMyBookCoinActivity(MyBookCoinActivity activity);

    void injectUserVipActivity(UserVipActivity activity);

    interface BookCoinVipComponentBuilder {
        BookCoinVipComponentBuilder appComponent(AppComponent appComponent);

        /**
         * The same VipGoodsView backs both inject methods.
         */
        BookCoinVipComponentBuilder module(VipGoodsView view);

        BookCoinVipComponent build();
    }
}
