// Stand-in for PictureSelector 2.x (com.github.LuckSiege:PictureSelector; the served one lacks
// this method): the picker's cache folder.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * The folder where compressed copies of picked images are written, and its clean-up.
 */
public final class PictureFileUtils {

    private static final String FOLDER = "picture_selector";

    private PictureFileUtils() {
    }

    /** The picker's folder in the external cache (the internal cache when there is none). */
    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, FOLDER);
    }

    /** Deletes every file the picker wrote to its cache folder. */
    public static void deleteExternalCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
