// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the app's configuration hook.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Implemented by the app and declared in the manifest as
 * {@code <meta-data android:name="fully.qualified.Class" android:value="ConfigModule"/>} inside
 * {@code <application>}; it needs a public no-argument constructor. The application delegate
 * calls it to configure the network layer and to add lifecycle callbacks, which it registers.
 */
public interface ConfigModule {

    /**
     * Sets the base URL, HTTP handler, error listener and Gson/Retrofit/OkHttp configuration.
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    /**
     * Adds callbacks run at the application's attachBaseContext, onCreate and onTerminate.
     */
    default void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
    }

    /**
     * Adds callbacks registered on the Application.
     */
    default void injectActivityLifecycle(@NonNull Context context,
                                         @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    /**
     * Adds callbacks registered (recursively) on the support FragmentManager of every
     * FragmentActivity.
     */
    default void injectFragmentLifecycle(@NonNull Context context,
                                         @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
