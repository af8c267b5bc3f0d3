/*
 * Keeps one AppAdBean per slot key in a single process-wide map. get and put are synchronized on
 * that one instance, so a put made on one thread is seen by a get on another.
 */
package com.prinelio.friendread.ad.cahce;

import com.prinelio.friendread.ad.AppAdBean;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of the last house ad served per ad slot (keyed by the slot's
 * {@code APPAdType.toString()}), so a slot whose plan request fails can show that ad again.
 * Lives as long as the process.
 */
public class AdMemCache {

    private static final AdMemCache INSTANCE = new AdMemCache();

    private final Map<String, AppAdBean> ads = new HashMap<>();

    private AdMemCache() {
    }

    public static AdMemCache getInstance() {
        return INSTANCE;
    }

    /** The ad last put under the slot key, or null. */
    public synchronized AppAdBean get(String key) {
        return ads.get(key);
    }

    public synchronized void put(String key, AppAdBean ad) {
        // A second put under the same key replaces the earlier ad. A null ad is stored as given,
        // and get then returns null.
        ads.put(key, ad);
    }
}
