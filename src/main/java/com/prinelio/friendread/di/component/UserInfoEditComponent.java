/*
 * Injection contract for the user info edit activity. The builder takes the AppComponent and a
 * UserInfoView, and build() returns the component that injects UserInfoEditActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.UserInfoView;
import com.prinelio.friendread.mvp.ui.activity.UserInfoEditActivity;

/**
 * 用户信息编辑依赖注入组件
 */
@ActivityScope
public interface UserInfoEditComponent {
    void injectUserInfoEditActivity(UserInfoEditActivity activity);

    /**
     * Call appComponent and view before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * This builder names its view setter view rather than module, unlike the other builders
         * here.
         */
        Builder view(UserInfoView view);

        UserInfoEditComponent build();
    }
}
