// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the base settings class apps extend.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Default WebView settings (JavaScript and DOM storage on) and download listener, for apps to
 * extend: {@link #bindAgentWebSupport} hands over the AgentWeb before {@link #setDownloader} runs.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {
    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        // Only JavaScript and DOM storage are set here, whereas AgentWeb's own settings also set
        // cache mode, zoom, text zoom and more.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    /** Sets the listener that receives the WebView's downloads. */
    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }

    /** Called with the AgentWeb these settings are applied to, before the downloader is set. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
