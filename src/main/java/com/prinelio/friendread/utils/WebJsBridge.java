/*
 * Exposes methods to page JavaScript in an AgentWeb view: loading URLs in the same view, checking
 * for and opening installed apps, and returning the game URL and the stored user ID.
 */
package com.prinelio.friendread.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.prinelio.friendread.ad.XiQuAdUtils;

import java.lang.ref.WeakReference;

public class WebJsBridge {
    private AgentWeb agentWeb;

    private Handler mainHandler;

    public WebJsBridge(AgentWeb agentWeb, Activity activity) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.agentWeb = agentWeb;
        new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void Browser(String url) {
        agentWeb.getUrlLoader().loadUrl(url);

    }

    @JavascriptInterface
    public void CheckInstall(String packageName) {
        boolean check = DeepLinkUtils.isAppInstalled(packageName);
        // JavaScript interface methods run off the main thread, so the reply is posted to the main
        // looper before calling into the page. The page receives CheckInstall_Return(1) when the
        // app is installed and CheckInstall_Return(0) otherwise.
        mainHandler.post(() -> {
            String result = "javascript:CheckInstall_Return(";
            result += check ? "1)" : "0)";
            agentWeb.getJsAccessEntrace().callJs(result);
        });
    }

    @JavascriptInterface
    public void InstallAPP(String url) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @JavascriptInterface
    public void OpenAPP(String packageName) {
        DeepLinkUtils.openApp(packageName);
    }

    @JavascriptInterface
    public String getGameUrl() {
        return XiQuAdUtils.getXiQuUrl();
    }

    @JavascriptInterface
    public String getUserId() {
        // Returns null to the page when no user ID is stored.
        return LoginCacheUtil.getUserId();
    }
}
