/*
 * Declares how ReadingRecordActivity is injected: a chained Builder gathers the AppComponent and a
 * ReadRecordView, build() returns the component, and inject() is then called with the activity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.ReadRecordView;
import com.prinelio.friendread.mvp.ui.activity.ReadingRecordActivity;

/**
 * Component for ReadingRecordActivity (reading history).
 */
@ActivityScope
public interface ReadingRecordComponent {

    void inject(ReadingRecordActivity activity);

    /**
     * Call appComponent and view before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ReadRecordView view);

        ReadingRecordComponent build();
    }
}
