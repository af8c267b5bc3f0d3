// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): finds the app's ConfigModules in the manifest.
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the application's {@code <meta-data>} and instantiates every class whose entry has the
 * value {@value #MODULE_VALUE}.
 */
public final class ManifestParser {

    private static final String MODULE_VALUE = "ConfigModule";

    private final Context mContext;

    public ManifestParser(@NonNull Context context) {
        this.mContext = context;
    }

    @NonNull
    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        ApplicationInfo appInfo;
        try {
            appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Unable to read the manifest meta-data", e);
        }
        Bundle metaData = appInfo.metaData;
        if (metaData == null) {
            return modules;
        }
        for (String key : metaData.keySet()) {
            if (MODULE_VALUE.equals(metaData.get(key))) {
                modules.add(instantiate(key));
            }
        }
        return modules;
    }

    private static ConfigModule instantiate(String className) {
        Object module;
        try {
            // A class that cannot be found gives IllegalStateException in this stub, unlike
            // MVPArms, which throws IllegalArgumentException.
            module = Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to instantiate ConfigModule " + className, e);
        }
        if (!(module instanceof ConfigModule)) {
            throw new IllegalStateException(className + " does not implement ConfigModule");
        }
        return (ConfigModule) module;
    }
}
