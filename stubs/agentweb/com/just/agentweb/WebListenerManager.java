// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): sets listeners on the WebView.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/** Sets listeners on an AgentWeb's WebView; here only the download listener. */
public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
