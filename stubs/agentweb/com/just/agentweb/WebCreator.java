// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): gives access to the WebView.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the WebView an AgentWeb created. */
public interface WebCreator {
    WebView getWebView();
}
