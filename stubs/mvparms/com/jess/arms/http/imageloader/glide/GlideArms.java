// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the Glide entry point generated for MVPArms.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Static access to the served Glide 4.9, under the name the app uses.
 */
public final class GlideArms {

    private GlideArms() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // MVPArms' generated GlideArms returns GlideRequests, Glide's generated RequestManager
        // subclass; this returns a plain RequestManager.
        return Glide.with(context);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Glide's disk cache directory, or null when it cannot be created.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }
}
