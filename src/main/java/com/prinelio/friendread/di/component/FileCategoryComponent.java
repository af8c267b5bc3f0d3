/*
 * Declares how FileCategoryFragment is injected: a Builder takes the AppComponent and a
 * PromptView, and build() yields the component. Under @FragmentScope, scoped objects belong to one
 * component instance, so a new component gives new ones.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.contract.PromptView;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment;

/**
 * Component for FileCategoryFragment (browse storage folders for TXT books).
 */
@FragmentScope
public interface FileCategoryComponent {

    void inject(FileCategoryFragment fragment);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(PromptView view);

        FileCategoryComponent build();
    }
}
