package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.contract.EmptyStateView;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment;

/**
 * Component for LocalBookFragment (TXT books found on the device); DaggerLocalBookComponent builds it.
 */
@FragmentScope
public interface LocalBookComponent {

    void inject(LocalBookFragment fragment);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(EmptyStateView view);

        LocalBookComponent build();
    }
}
