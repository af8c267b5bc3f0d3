// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the application base class.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

/**
 * Application that runs the {@link AppDelegate}: the ConfigModules declared in the manifest are
 * applied, the {@link AppComponent} built and the lifecycle callbacks registered in
 * {@link #onCreate()}. Subclasses call super first in every overridden lifecycle method.
 */
public class BaseApplication extends Application implements App {

    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(this);
        }
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    /**
     * @throws IllegalStateException before {@link #onCreate()} has run
     */
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppDelegate == null) {
            throw new IllegalStateException("The application has not been created yet");
        }
        return mAppDelegate.getAppComponent();
    }
}
