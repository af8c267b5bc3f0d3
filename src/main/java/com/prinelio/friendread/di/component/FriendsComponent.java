/*
 * Injection contract for the friends activity. Its builder chains the AppComponent and a
 * FriendView, and build() returns the component whose single inject method fills FriendsActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.FriendView;
import com.prinelio.friendread.mvp.ui.activity.FriendsActivity;

/**
 * Friends依赖注入组件
 */
@ActivityScope
public interface FriendsComponent {
    void injectFriendsActivity(FriendsActivity activity);

    interface FriendsComponentBuilder {
        FriendsComponentBuilder appComponent(AppComponent appComponent);

        FriendsComponentBuilder module(FriendView view);

        FriendsComponent build();
    }
}
