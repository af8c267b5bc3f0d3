/*
 * Injection contract for TaskAwardFragment under FragmentScope rather than ActivityScope: the
 * Builder takes the AppComponent and a SignInView through module(), and build() returns the
 * component whose inject() receives the fragment.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.contract.SignInView;
import com.prinelio.friendread.mvp.ui.fragment.TaskAwardFragment;

/**
 * Component for TaskAwardFragment (tasks and daily sign-in).
 */
@FragmentScope
public interface TaskAwardComponent {

    void inject(TaskAwardFragment fragment);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(SignInView view);

        TaskAwardComponent build();
    }
}
