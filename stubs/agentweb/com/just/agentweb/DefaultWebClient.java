// Stand-in for AgentWeb 4.0.x (com.just.agentweb, not served): how links to other apps are opened.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.net.URISyntaxException;

/**
 * Handles links that are not web pages (other apps' schemes, {@code intent:} links): they never
 * load in the WebView, and are opened in another app the way {@link OpenOtherPageWays} says.
 */
public final class DefaultWebClient {
    /** How a link to another app is opened. */
    public enum OpenOtherPageWays {
        /** Ask the user first, then open it if some app can. */
        ASK
    }

    private DefaultWebClient() {
    }

    /**
     * Returns false for urls the WebView loads itself; otherwise handles url (asks about it when
     * ways is ASK and an app can open it, else drops it) and returns true.
     */
    static boolean handleOtherPage(Activity activity, String url, OpenOtherPageWays ways) {
        if (TextUtils.isEmpty(url) || URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url)
                || URLUtil.isContentUrl(url) || URLUtil.isAboutUrl(url) || URLUtil.isDataUrl(url)
                || URLUtil.isJavaScriptUrl(url)) {
            return false;
        }
        Intent intent = toIntent(url);
        // ASK is the only way here, so only a null way drops the link; AgentWeb's enum also has
        // DERECT, which opens the app without asking, and DISALLOW.
        if (intent == null || ways != OpenOtherPageWays.ASK || activity.isFinishing()
                || activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage("是否离开当前页面，打开其他应用？")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", (dialog, which) -> {
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // the app went away while the dialog was open
                    }
                })
                .show();
        return true;
    }

    private static Intent toIntent(String url) {
        if (!url.startsWith("intent:")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // A page may only reach browsable activities, never a named component.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
