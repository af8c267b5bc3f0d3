// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the activity stack.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks every live activity of the application (not only BaseActivity subclasses) through
 * {@link Application.ActivityLifecycleCallbacks}: activities are listed from creation to
 * destruction, oldest first, and the resumed one is the current activity until it stops.
 * {@link #init} is called by the application delegate and starts from an empty stack.
 */
public final class AppManager {

    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks mCallbacks = new StackKeeper();

    private Application mApplication;

    private Activity mCurrentActivity;

    private AppManager() {
    }

    @NonNull
    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Starts tracking the activities of {@code application}, forgetting any earlier application
     * and its activities.
     */
    public synchronized void init(@NonNull Application application) {
        if (mApplication != application) {
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
            }
            // In MVPArms, init only stores the application and returns the AppManager, and the
            // delegate's ActivityLifecycle fills the stack; there, init neither registers
            // callbacks nor clears the stack.
            application.registerActivityLifecycleCallbacks(mCallbacks);
            mApplication = application;
        }
        mActivityList.clear();
        mCurrentActivity = null;
    }

    /**
     * The application given to {@link #init}, or null before it.
     */
    @Nullable
    public synchronized Application getApplication() {
        return mApplication;
    }

    /**
     * The resumed activity, or null when none is in the foreground.
     */
    @Nullable
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    @Nullable
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * A snapshot of the live activities, oldest first.
     */
    @NonNull
    public synchronized List<Activity> getActivityList() {
        // A copy here, while MVPArms returns its live list, so changes to it reach the stack.
        return new ArrayList<>(mActivityList);
    }

    /**
     * The oldest live activity of exactly this class, or null.
     */
    @Nullable
    public synchronized Activity findActivity(@NonNull Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    private synchronized void onCreated(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    private synchronized void onResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    private synchronized void onStopped(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    private synchronized void onDestroyed(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    private final class StackKeeper implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            onCreated(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            onStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            onDestroyed(activity);
        }
    }
}
