// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): application lifecycle callbacks from ConfigModules.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Run by the application delegate at the Application's attachBaseContext, onCreate (after the
 * app component exists) and onTerminate.
 */
public interface AppLifecycles {

    /**
     * Empty defaults in this stub, unlike MVPArms, where all three methods are abstract.
     */
    default void attachBaseContext(@NonNull Context base) {
    }

    void onCreate(@NonNull Application application);

    default void onTerminate(@NonNull Application application) {
    }
}
