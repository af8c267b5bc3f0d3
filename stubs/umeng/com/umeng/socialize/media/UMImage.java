// Stand-in for Umeng Share (com.umeng.socialize, share-core not served): no share app is installed here, so share and sign-in answer onError.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, from a URL or a bitmap.
 */
public class UMImage {

    private final String url;
    private final Bitmap bitmap;
    private UMImage thumb;

    /**
     * Context is ignored and the URL never fetched here.
     */
    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
