// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the application delegate.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the framework's work for the Application: finds the ConfigModules in the manifest,
 * collects their options into a {@link GlobalConfigModule}, builds the {@link AppComponent},
 * starts the {@link AppManager}, registers the modules' activity callbacks on the Application and
 * their fragment callbacks on every FragmentActivity's support FragmentManager, and runs their
 * {@link AppLifecycles}.
 */
public class AppDelegate {

    private final List<ConfigModule> mModules;

    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();

    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();

    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks mFragmentCallbackInstaller = new FragmentCallbackInstaller();

    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = new AppComponentImpl(application, builder.build());

        AppManager.getAppManager().init(application);

        for (ConfigModule module : mModules) {
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        // Only the fragment installer and the modules' callbacks are registered in this stub,
        // unlike MVPArms, whose delegate also registers its own activity lifecycle (running the
        // IActivity delegates and RxLifecycle events) and component callbacks for memory trimming.
        application.registerActivityLifecycleCallbacks(mFragmentCallbackInstaller);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }

        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    public void onTerminate(@NonNull Application application) {
        application.unregisterActivityLifecycleCallbacks(mFragmentCallbackInstaller);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    /**
     * @throws IllegalStateException before {@link #onCreate} has run
     */
    @NonNull
    public AppComponent getAppComponent() {
        // Before onCreate this stub throws IllegalStateException, unlike MVPArms, whose delegate
        // checks with Preconditions.checkNotNull and so throws NullPointerException.
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is built in Application.onCreate");
        }
        return mAppComponent;
    }

    /**
     * Registers the modules' fragment callbacks, recursively for child fragments, when a
     * FragmentActivity is created, and removes them when it is destroyed.
     */
    private final class FragmentCallbackInstaller implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    manager.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    manager.unregisterFragmentLifecycleCallbacks(callbacks);
                }
            }
        }
    }
}
