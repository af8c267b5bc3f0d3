/*
 * Activity-scoped Dagger contract for ComicActivity: the Builder takes a ComicView through module
 * plus the AppComponent, both required, and inject supplies the activity's dependencies.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.ComicView;
import com.prinelio.friendread.mvp.ui.activity.ComicActivity;

/**
 * Component of the comic reader (ComicActivity); DaggerComicActivityComponent implements it.
 */
@ActivityScope
public interface ComicComponent {

    void inject(ComicActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder module(ComicView view);

        Builder appComponent(AppComponent appComponent);

        ComicComponent build();
    }
}
