/*
 * Declares the ActivityScope injection contract for ReaderActivity: its builder takes a ReadView
 * and the AppComponent, and build() returns a component whose inject() fills the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.ReadView;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;

@ActivityScope
public interface ReaderActivityComponent {

    void inject(ReaderActivity activity);

    interface Builder {
        Builder readerModule(ReadView view);
        Builder appComponent(AppComponent appComponent);
        ReaderActivityComponent build();
    }
}
