// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the key convention of the app component's extras.
package com.jess.arms.integration.cache;

import android.support.annotation.NonNull;

/**
 * Builds the keys under which long-lived objects (for example the LeakCanary RefWatcher) are kept
 * in {@code AppComponent.extras()}.
 */
public final class IntelligentCache {

    private static final String KEY_KEEP = "Keep=";

    private IntelligentCache() {
    }

    /**
     * Marks a key as one whose value is kept for the application's lifetime.
     */
    @NonNull
    public static String getKeyOfKeep(@NonNull String key) {
        // Same prefix as MVPArms, whose class is also the cache that honours it.
        return KEY_KEEP + key;
    }
}
