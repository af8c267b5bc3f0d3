// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): argument checks.
package com.jess.arms.utils;

import android.support.annotation.Nullable;

/**
 * Null checks that fail fast with a NullPointerException.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference, @Nullable String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
