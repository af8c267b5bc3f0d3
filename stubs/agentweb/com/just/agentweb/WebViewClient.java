// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): the view client apps extend.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The platform WebViewClient that also keeps links to other apps out of the WebView (see
 * {@link DefaultWebClient}) and shows the AgentWeb's error page when the main frame fails.
 * Subclasses call super in the methods they override to keep this.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    /** Set by the AgentWeb this client is given to. */
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return agentWeb != null && agentWeb.handleOtherPage(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return agentWeb != null && agentWeb.handleOtherPage(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (agentWeb != null) {
            agentWeb.onMainFrameStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (agentWeb != null) {
            agentWeb.onMainFrameFinished();
        }
    }

    /** Main-frame errors only: the platform calls this form for those alone. */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) {
            agentWeb.onMainFrameError();
        }
    }
}
