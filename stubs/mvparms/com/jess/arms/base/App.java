// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): access to the app component.
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application so that any context can reach the {@link AppComponent}.
 */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
