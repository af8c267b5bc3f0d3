/*
 * Feeds MVPArms the network and lifecycle setup it applies while building the app component.
 * applyOptions sets the base URL, the HTTP handler, the error listener and the OkHttp tweaks. The
 * inject methods add the app, activity and fragment callbacks. The API URL is parsed once and
 * shared by the base URL, the login-expiry handler and the statistics redirect, so all three
 * follow the same backend.
 */
package com.prinelio.friendread.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.analytics.AppSwitchTracker;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The app's MVPArms configuration, named in the manifest: the API base URL from
 * {@link AppConfig}, the envelope checks, the error messages, re-login on 401 and the fragment log.
 */
public final class GlobalConfiguration implements ConfigModule {

    /** The statistics host that api/StatisticsApi names in its absolute URLs. */
    private static final String STATISTICS_HOST = "report.example";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        final HttpUrl api = HttpUrl.parse(AppConfig.apiBaseUrl());
        builder.baseurl(api.toString())
                .globalHttpHandler(new LoginExpiryHttpHandler(api.host()))
                .responseErrorListener(new ErrorMessageHandler())
                .okhttpConfiguration((appContext, okhttpBuilder) -> {
                    // The comparison uses the parsed and re-printed URL. The default must
                    // therefore match HttpUrl's printed form, including the trailing slash, or the
                    // redirect would be added even for the default backend.
                    if (!AppConfig.DEFAULT_API_BASE_URL.equals(api.toString())) {
                        // Where the setting names another backend, the statistics host goes there too.
                        okhttpBuilder.addInterceptor(chain -> {
                            Request request = chain.request();
                            if (!STATISTICS_HOST.equals(request.url().host())) {
                                return chain.proceed(request);
                            }
                            // Only the scheme, host and port change; the path, query, headers and
                            // body stay the same. Example: with a configured http backend on port
                            // 8080, a statistics call for /a?b=1 goes to that host over http on
                            // port 8080, still for /a?b=1.
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(api.scheme()).host(api.host()).port(api.port()).build();
                            return chain.proceed(request.newBuilder().url(url).build());
                        });
                    }
                    // Last, as the authenticator builds its own client from this builder.
                    okhttpBuilder.authenticator(new TokenAuthenticator(okhttpBuilder));
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // FragmentLifecycleLogger reads a RefWatcher from the extras; no leak watching here.
        lifecycles.add(application -> ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED));
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context,
                                        @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // One tracker for the whole app, because its count has to see every activity start and
        // stop.
        lifecycles.add(new AppSwitchTracker());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context,
                                        @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleLogger());
    }
}
