// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the chrome client apps extend.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * The platform WebChromeClient that also drives the AgentWeb's progress bar; subclasses that
 * override {@link #onProgressChanged} call super to keep it.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    /** Set by the AgentWeb this client is given to. */
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }
}
