// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the settings an AgentWeb applies.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings that an AgentWeb applies to its WebView when it is readied. */
public interface IAgentWebSettings {
    /** Applies the settings to webView. */
    IAgentWebSettings toSetting(WebView webView);

    /** The WebView's settings, once applied. */
    WebSettings getWebSettings();
}
