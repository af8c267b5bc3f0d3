/*
 * Declares a fragment-scoped component whose Builder takes an AppComponent and a UserView and
 * whose built instance injects dependencies into a MineFragment.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.contract.UserView;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;

@FragmentScope
public interface MineFragmentComponent {

    void inject(MineFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(UserView view);

        MineFragmentComponent build();
    }
}
