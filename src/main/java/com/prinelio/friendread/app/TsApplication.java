/*
 * Sets the process up once at start. It records the instance for static access, starts MMKV, lets
 * MVPArms build its component, then plants logging, loads the route tables into ARouter and starts
 * the ad SDK. Later steps rely on earlier ones, which is why the order matters.
 */
package com.prinelio.friendread.app;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.HashSet;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import timber.log.Timber;

/**
 * The application: builds the MVPArms app component (through GlobalConfiguration) and starts the
 * libraries that the rest of the code takes as ready.
 */
public class TsApplication extends BaseApplication {

    /** The route tables of this app and of ARouter itself, in the package ARouter reads. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    private static TsApplication sInstance;

    public static TsApplication getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set first, so code run from super.onCreate can already reach the application through
        // getsInstance.
        sInstance = this;
        // Started before super.onCreate, because the configuration and callbacks that it runs read
        // settings kept in MMKV.
        MMKV.initialize(this);
        super.onCreate();
        // Planted before initRouter, so an error that initRouter logs is not dropped.
        Timber.plant(new Timber.DebugTree());
        initRouter();
        ADSuyiSdk.getInstance().init(this, new ADSuyiInitConfig.Builder().appId("").build());
    }

    /**
     * ARouter's build plugin registers the route tables at build time; this build has no such
     * step, so they are handed to ARouter through its own cache of table names before init.
     */
    private void initRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            // The version name and code are written as the current ones, so ARouter treats the
            // cached table list as up to date rather than rebuilding it. apply updates the
            // in-memory preferences at once, so ARouter.init below already sees these entries.
            cache.edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info nothing is written, and ARouter starts with whatever its cache
            // already held.
            Timber.e(e);
        }
        ARouter.init(this);
    }
}
