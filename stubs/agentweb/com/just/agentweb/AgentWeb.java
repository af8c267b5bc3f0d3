// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the WebView wrapper that
// WebViewActivity and WebJsBridge use, written over the platform android.webkit.WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.just.agentweb.download.DefaultDownloadImpl;

/**
 * A WebView added to a parent view, with a thin progress bar on top, an optional error page shown
 * when the main frame fails to load, and the caller's clients and settings applied. Built with
 * {@link #with(Activity)}, readied and pointed at a url through {@link PreAgentWeb}.
 */
public class AgentWeb {
    private final Activity activity;
    private final ViewGroup parent;
    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final IAgentWebSettings settings;
    private final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private final int errorLayout;
    private final int errorClickId;
    private final JsInterfaceHolder jsInterfaceHolder;
    private View errorView;
    private boolean mainFrameFailed;
    private boolean ready;

    private AgentWeb(CommonBuilder builder) {
        activity = builder.activity;
        parent = builder.parent;
        openOtherPageWays = builder.openOtherPageWays;
        errorLayout = builder.errorLayout;
        errorClickId = builder.errorClickId;

        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setVisibility(View.GONE);
        int height = (int) (3 * activity.getResources().getDisplayMetrics().density + 0.5f);
        container.addView(indicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        parent.addView(container, builder.layoutParams);

        WebChromeClient chromeClient = builder.webChromeClient != null
                ? builder.webChromeClient : new WebChromeClient();
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);
        WebViewClient viewClient = builder.webViewClient != null
                ? builder.webViewClient : new WebViewClient();
        viewClient.agentWeb = this;
        webView.setWebViewClient(viewClient);

        settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        jsInterfaceHolder = new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /** Starts building an AgentWeb for a page shown in the given activity. */
    public static AgentWebBuilder with(Activity activity) {
        return new AgentWebBuilder(activity);
    }

    /** Applies the settings and the download listener once (see {@link PreAgentWeb#ready()}). */
    void ready() {
        if (ready) {
            return;
        }
        ready = true;
        settings.toSetting(webView);
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setDownloader(webView,
                    DefaultDownloadImpl.create(activity, webView, null, getPermissionInterceptor()));
        }
    }

    void go(String url) {
        ready();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The settings applied to the WebView. */
    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    /** Adds Java objects that the page's JavaScript can call. */
    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    /** The app sets no permission interceptor, so downloads are never vetoed: this is null. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    /** Loads urls into the WebView. */
    public IUrlLoader getUrlLoader() {
        // Only loadUrl(String) exists here, whereas AgentWeb's IUrlLoader can also reload, stop
        // loading, and load with headers or post data.
        return webView::loadUrl;
    }

    /** Runs JavaScript in the page; a leading {@code javascript:} is dropped. */
    public JsAccessEntrace getJsAccessEntrace() {
        return js -> {
            // Runs on the calling thread with no result callback, whereas AgentWeb's own
            // JsAccessEntrace moves a call made from another thread onto the main thread.
            String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
            webView.evaluateJavascript(script, null);
        };
    }

    /** Gives access to the WebView itself. */
    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Clears the WebView's cache, including files on disk. */
    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        return this;
    }

    /** Stops loading, takes the WebView out of the parent and destroys it. */
    public void destroy() {
        webView.stopLoading();
        container.removeAllViews();
        parent.removeView(container);
        webView.destroy();
    }

    void showProgress(int progress) {
        indicator.setProgress(progress);
        indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    boolean handleOtherPage(String url) {
        return DefaultWebClient.handleOtherPage(activity, url, openOtherPageWays);
    }

    void onMainFrameStarted() {
        mainFrameFailed = false;
    }

    void onMainFrameError() {
        mainFrameFailed = true;
        // With no error layout set, no error page appears here, whereas AgentWeb shows its own
        // built-in error page by default.
        if (errorLayout == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, container, false);
            View retry = errorView.findViewById(errorClickId);
            (retry != null ? retry : errorView).setOnClickListener(v -> webView.reload());
            // Between the WebView and the progress bar, so a reload still shows its progress.
            container.addView(errorView, 1);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void onMainFrameFinished() {
        if (!mainFrameFailed && errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** First step of {@link #with(Activity)}: where the WebView goes. */
    public static final class AgentWebBuilder {
        private final Activity activity;

        AgentWebBuilder(Activity activity) {
            this.activity = activity;
        }

        /** Adds the WebView to parent with the given layout params. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    /** Second step: the loading indicator. */
    public static final class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /** Shows a thin horizontal progress bar over the top of the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(activity, parent, layoutParams);
        }
    }

    /** Last step: clients, settings and error page, then {@link #createAgentWeb()}. */
    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private IAgentWebSettings settings;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private int errorLayout;
        private int errorClickId;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** How links to other apps are opened; without it they are not opened. */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /**
         * The page shown over the WebView when the main frame fails to load; a click on the view
         * with clickViewId (or on the whole page if it has none) reloads.
         */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        /** Creates the WebView in the parent and applies the clients. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
