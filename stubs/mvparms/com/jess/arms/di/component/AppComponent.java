// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the application-wide component.
package com.jess.arms.di.component;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The application-wide objects that the screens' components are built from. Obtained with
 * {@code ArmsUtils.obtainAppComponentFromContext(context)}.
 */
public interface AppComponent {

    /**
     * This stub has no okHttpClient() or cacheFile(), which MVPArms's component provides.
     */
    @NonNull
    Application application();

    @NonNull
    AppManager appManager();

    @NonNull
    IRepositoryManager repositoryManager();

    @NonNull
    RxErrorHandler rxErrorHandler();

    @NonNull
    ImageLoader imageLoader();

    @NonNull
    Gson gson();

    /**
     * A thread-safe map for objects kept for the application's lifetime, keyed as
     * {@code IntelligentCache.getKeyOfKeep(name)}.
     */
    @NonNull
    Map<String, Object> extras();
}
