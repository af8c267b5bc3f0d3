/*
 * Declares how a MessagesFragment is injected from the AppComponent and a NoticeView. Under
 * @FragmentScope, scoped objects are shared only within one built component, so fragments that
 * each build one get separate objects.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.contract.NoticeView;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;

/**
 * Component for one MessagesFragment tab of the message centre.
 */
@FragmentScope
public interface MyMessageComponent {

    void inject(MessagesFragment fragment);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(NoticeView view);

        MyMessageComponent build();
    }
}
