// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the data-layer entry point of the models.
package com.jess.arms.integration;

import android.support.annotation.NonNull;

/**
 * Hands models their Retrofit API services and RxCache provider services, one instance per
 * interface.
 */
public interface IRepositoryManager {

    /**
     * Unlike MVPArms, getContext and clearAllCache are not declared.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
