// Stand-in for Umeng Share (com.umeng.socialize, share-core not served): no share app is installed here, so share and sign-in answer onError.
package com.umeng.socialize;

import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Told how a third-party sign-in (authorisation or profile fetch) went.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
