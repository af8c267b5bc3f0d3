// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the app component, written out by hand.
package com.jess.arms.di.component;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.RequestHandlerInterceptor;
import com.jess.arms.http.ResultHandlerInterceptor;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.Preconditions;

import dagger.internal.DoubleCheck;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Plain implementation of {@link AppComponent}, built by the application delegate from the
 * collected {@link GlobalConfigModule}. Gson, the error handler and the repository manager are
 * created at once; the OkHttp client and Retrofit on the first service request.
 *
 * <p>The main OkHttp client gets, in order: the GlobalHttpHandler's request hook (application
 * interceptor), the interceptors added with {@code addInterceptor}, the handler's response hook
 * (network interceptor), then the app's {@code okhttpConfiguration}. Retrofit uses the configured
 * base URL, that client, the app's {@code retrofitConfiguration}, then the synchronous RxJava 2
 * call adapter and a Gson converter over {@link #gson()}.
 */
public final class AppComponentImpl implements AppComponent {

    private static final String TAG = "AppComponent";

    private static final String RX_CACHE_DIRECTORY = "RxCache";

    private final Application mApplication;

    private final GlobalConfigModule mConfig;

    private final Gson mGson;

    private final RxErrorHandler mRxErrorHandler;

    private final IRepositoryManager mRepositoryManager;

    private final ImageLoader mImageLoader = new ImageLoader();

    private final Map<String, Object> mExtras = Collections.synchronizedMap(new HashMap<>());

    public AppComponentImpl(@NonNull Application application, @NonNull GlobalConfigModule config) {
        this.mApplication = Preconditions.checkNotNull(application, "application must not be null");
        this.mConfig = Preconditions.checkNotNull(config, "config must not be null");
        this.mGson = createGson();
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(errorListener())
                .build();
        this.mRepositoryManager = new RepositoryManager(application,
                DoubleCheck.lazy(this::createRetrofit),
                new File(application.getCacheDir(), RX_CACHE_DIRECTORY));
    }

    @NonNull
    @Override
    public Application application() {
        return mApplication;
    }

    @NonNull
    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @NonNull
    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @NonNull
    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @NonNull
    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @NonNull
    @Override
    public Gson gson() {
        return mGson;
    }

    @NonNull
    @Override
    public Map<String, Object> extras() {
        return mExtras;
    }

    private Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        if (mConfig.getGsonConfiguration() != null) {
            mConfig.getGsonConfiguration().configGson(mApplication, builder);
        }
        return builder.create();
    }

    /**
     * Without a configured listener errors are only logged.
     */
    private ResponseErrorListener errorListener() {
        ResponseErrorListener listener = mConfig.getResponseErrorListener();
        if (listener != null) {
            return listener;
        }
        // This stub logs a warning, unlike MVPArms, which falls back to
        // ResponseErrorListener.EMPTY and does nothing.
        return (Context context, Throwable throwable) -> Log.w(TAG, "Unhandled request error", throwable);
    }

    private OkHttpClient createOkHttpClient() {
        // This stub keeps OkHttp's default timeouts and adds no logging interceptor, unlike
        // MVPArms, which sets 10-second connect and read timeouts and adds its request-logging
        // interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        GlobalHttpHandler handler = mConfig.getGlobalHttpHandler();
        if (handler != null) {
            builder.addInterceptor(new RequestHandlerInterceptor(handler));
        }
        for (Interceptor interceptor : mConfig.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (handler != null) {
            builder.addNetworkInterceptor(new ResultHandlerInterceptor(handler));
        }
        if (mConfig.getOkhttpConfiguration() != null) {
            mConfig.getOkhttpConfiguration().configOkhttp(mApplication, builder);
        }
        return builder.build();
    }

    private Retrofit createRetrofit() {
        // This stub throws when no base URL was set, unlike MVPArms, which falls back to a
        // built-in default URL.
        if (mConfig.getBaseUrl() == null) {
            throw new IllegalStateException(
                    "No base URL: a ConfigModule must call GlobalConfigModule.Builder.baseurl(...)");
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(mConfig.getBaseUrl())
                .client(createOkHttpClient());
        if (mConfig.getRetrofitConfiguration() != null) {
            mConfig.getRetrofitConfiguration().configRetrofit(mApplication, builder);
        }
        return builder
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
    }
}
