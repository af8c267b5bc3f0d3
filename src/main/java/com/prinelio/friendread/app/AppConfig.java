/*
 * Holds constants and small lookups for the backend address, the folders on shared storage and the
 * night-mode flag. The backend address is read again on every call, while the folder paths are
 * fixed once, when the class loads.
 */
package com.prinelio.friendread.app;

import android.os.Environment;

import com.prinelio.friendread.utils.LoginCacheUtil;
import com.tencent.mmkv.MMKV;

/**
 * App-wide settings: the API base URL, the storage folders and the night mode.
 */
public final class AppConfig {

    /** The backend that the app talks to unless the setting below names another. */
    public static final String DEFAULT_API_BASE_URL = "https://api.booksite.example/";

    /** The setting (a system property) that points the app at another backend, e.g. a local one. */
    public static final String API_BASE_URL_PROPERTY = "qigou.api.base_url";

    /**
     * Built from the external storage root when the class first loads. cacheDir and
     * IMAGE_SAVE_PATH sit under it, and each path ends in a slash so a file name can be appended
     * directly.
     */
    public static final String basePath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/qigou/";

    public static final String cacheDir = basePath + "cache/";

    public static final String IMAGE_SAVE_PATH = basePath + "images/";

    private static final String KEY_NIGHT_MODE = "app_night_mode";

    private AppConfig() {
    }

    /** The API base URL, ending with a slash. */
    public static String apiBaseUrl() {
        return System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL);
    }

    /** The current user's folder under {@link #basePath}, so each account keeps its own data. */
    public static String getUserPath() {
        String userId = LoginCacheUtil.getUserId();
        // A null id, as when no one is logged in, gives "user_guest"; an id of 42 gives "user_42".
        return "user_" + (userId == null ? "guest" : userId);
    }

    /** The one entry of the cache folder that clearing the cache keeps: the current user's. */
    public static String getCurrentFileName() {
        return getUserPath();
    }

    public static void setNightMode(boolean nightMode) {
        // Kept in MMKV's default instance, so the choice outlives the process; isNightMode returns
        // false until it is first set.
        MMKV.defaultMMKV().encode(KEY_NIGHT_MODE, nightMode);
    }

    public static boolean isNightMode() {
        return MMKV.defaultMMKV().decodeBool(KEY_NIGHT_MODE, false);
    }
}
