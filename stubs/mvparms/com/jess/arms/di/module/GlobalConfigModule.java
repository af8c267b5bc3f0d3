// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the options a ConfigModule sets.
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The network and error-handling options collected from the app's ConfigModules, read by the
 * app component when it builds Gson, OkHttp and Retrofit.
 */
public final class GlobalConfigModule {

    private final HttpUrl mBaseUrl;

    private final GlobalHttpHandler mGlobalHttpHandler;

    private final ResponseErrorListener mResponseErrorListener;

    private final List<Interceptor> mInterceptors;

    private final GsonConfiguration mGsonConfiguration;

    private final RetrofitConfiguration mRetrofitConfiguration;

    private final OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mGlobalHttpHandler = builder.globalHttpHandler;
        this.mResponseErrorListener = builder.responseErrorListener;
        this.mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The base URL of the Retrofit services, or null when no ConfigModule set one.
     */
    @Nullable
    public HttpUrl getBaseUrl() {
        return mBaseUrl;
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return mGlobalHttpHandler;
    }

    @Nullable
    public ResponseErrorListener getResponseErrorListener() {
        return mResponseErrorListener;
    }

    /**
     * Application interceptors, in the order they were added.
     */
    @NonNull
    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    @Nullable
    public GsonConfiguration getGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Nullable
    public RetrofitConfiguration getRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Nullable
    public OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    /**
     * Adjusts the GsonBuilder before the shared Gson (also used by Retrofit) is created.
     */
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    /**
     * Adjusts the Retrofit.Builder (base URL and client already set) before the RxJava 2 call
     * adapter and the Gson converter are added last.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /**
     * Adjusts the OkHttpClient.Builder after the handler and the added interceptors are installed,
     * for example to set an authenticator.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /**
     * Setters may be called by several ConfigModules; for single values the last call wins,
     * interceptors accumulate.
     */
    public static final class Builder {

        /**
         * This stub's builder has fewer options than MVPArms's, which also sets the cache file,
         * the RxCache configuration, the image-loader strategy and the HTTP log level.
         */
        private HttpUrl baseUrl;

        private GlobalHttpHandler globalHttpHandler;

        private ResponseErrorListener responseErrorListener;

        private final List<Interceptor> interceptors = new ArrayList<>();

        private GsonConfiguration gsonConfiguration;

        private RetrofitConfiguration retrofitConfiguration;

        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * @throws IllegalArgumentException when the URL is not a valid http(s) URL
         */
        public Builder baseurl(@NonNull String baseUrl) {
            HttpUrl url = HttpUrl.parse(baseUrl);
            // This stub rejects any URL that HttpUrl.parse cannot read, unlike MVPArms, which
            // throws only for an empty string and otherwise stores whatever parse returns.
            if (url == null) {
                throw new IllegalArgumentException("Illegal base URL: " + baseUrl);
            }
            this.baseUrl = url;
            return this;
        }

        public Builder globalHttpHandler(@Nullable GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(@Nullable ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder addInterceptor(@NonNull Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder gsonConfiguration(@Nullable GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(@Nullable RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(@Nullable OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        @NonNull
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
