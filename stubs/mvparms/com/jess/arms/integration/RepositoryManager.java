// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the repository manager.
package com.jess.arms.integration;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jess.arms.utils.Preconditions;

import dagger.Lazy;

import io.rx_cache2.RxCacheProviders;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Creates Retrofit services from the application's Retrofit (configured base URL and OkHttp
 * client) and RxCache provider services in the cache directory, caching each per interface.
 * Safe to call from any thread.
 */
public class RepositoryManager implements IRepositoryManager {

    private final Lazy<Retrofit> mRetrofit;

    private final File mCacheDirectory;

    /**
     * Unbounded here; MVPArms keeps services in an LRU cache from its Cache.Factory, which can
     * evict them.
     */
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();

    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    /**
     * @param retrofit       built on first use
     * @param cacheDirectory where RxCache keeps its records; created on first use
     */
    public RepositoryManager(@NonNull Application application, @NonNull Lazy<Retrofit> retrofit,
                             @NonNull File cacheDirectory) {
        // Only checked and never kept, unlike MVPArms, which keeps it for getContext.
        Preconditions.checkNotNull(application, "application must not be null");
        this.mRetrofit = retrofit;
        this.mCacheDirectory = cacheDirectory;
    }

    @NonNull
    @Override
    public <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Preconditions.checkNotNull(service, "service must not be null");
        synchronized (mRetrofitServices) {
            Object instance = mRetrofitServices.get(service);
            if (instance == null) {
                instance = mRetrofit.get().create(service);
                mRetrofitServices.put(service, instance);
            }
            return service.cast(instance);
        }
    }

    @NonNull
    @Override
    public <T> T obtainCacheService(@NonNull Class<T> cache) {
        Preconditions.checkNotNull(cache, "cache must not be null");
        synchronized (mCacheServices) {
            Object instance = mCacheServices.get(cache);
            if (instance == null) {
                if (!mCacheDirectory.isDirectory() && !mCacheDirectory.mkdirs()) {
                    throw new IllegalStateException("Cannot create the cache directory " + mCacheDirectory);
                }
                instance = RxCacheProviders.create(cache, mCacheDirectory);
                mCacheServices.put(cache, instance);
            }
            return cache.cast(instance);
        }
    }
}
