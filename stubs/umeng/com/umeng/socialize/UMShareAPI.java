// Stand-in for Umeng Share (com.umeng.socialize, share-core not served): no share app is installed here, so share and sign-in answer onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in. No platform app is installed here, so a profile fetch answers
 * {@code onStart} and then {@code onError}, on the main looper.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /** The action code passed to {@link UMAuthListener} for a profile fetch. */
    private static final int ACTION_PROFILE = 2;

    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Stored but never read in this stub, so it changes nothing; in Umeng it decides whether a
     * profile fetch authorises first.
     */
    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_PROFILE, ShareAction.notInstalled(platform));
            }
        });
    }

    /** Results of platform screens; there are none here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
