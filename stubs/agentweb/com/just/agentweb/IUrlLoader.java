// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): loads urls into the WebView.
package com.just.agentweb;

/** Loads urls into an AgentWeb's WebView. */
public interface IUrlLoader {
    void loadUrl(String url);
}
