/*
 * Declares how ReadInviteShareActivity is injected. The Builder takes the AppComponent, plus a
 * BitmapView through viewModule, and build() returns the component whose inject() fills the
 * activity's fields.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BitmapView;
import com.prinelio.friendread.mvp.ui.activity.ReadInviteShareActivity;

/**
 * Component for ReadInviteShareActivity (invite poster share).
 */
@ActivityScope
public interface ReadInviteShareComponent {

    void inject(ReadInviteShareActivity activity);

    /**
     * Call appComponent and viewModule before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder viewModule(BitmapView view);

        ReadInviteShareComponent build();
    }
}
