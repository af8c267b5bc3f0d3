/*
 * Returns the user agent, cached after the first non-null result: it tries the WebView default
 * first, then the http.agent property.
 */
package com.prinelio.friendread.utils;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.prinelio.friendread.app.TsApplication;

public class UserAgentUtil {
    private static String cachedUserAgent;
    private static String buildEscapedUserAgent() {
        StringBuilder escapedUserAgent = new StringBuilder();

        String userAgent = System.getProperty("http.agent");
        if(TextUtils.isEmpty(userAgent)) {
            return null;
        }

        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                escapedUserAgent.append(c);
            } else {
                escapedUserAgent.append(String.format("\\u%04x", (int) c));
            }

        }

        return escapedUserAgent.toString();
    }


    public static String getUserAgent(){
        if (cachedUserAgent == null) {
            cachedUserAgent = WebSettings.getDefaultUserAgent(TsApplication.getsInstance());
        }
        // If both sources give null, the cache stays null and the next call tries again.
        if(cachedUserAgent == null) {
            cachedUserAgent = UserAgentUtil.buildEscapedUserAgent();
        }
        return cachedUserAgent;

    }

}
