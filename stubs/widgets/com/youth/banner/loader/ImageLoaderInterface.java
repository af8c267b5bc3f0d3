// Stand-in for Banner 1.4.x (com.youth.banner:banner, not served in an android.support form):
// the page view factory.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Creates the view of a banner page and shows one image (any object the loader understands) in
 * it.
 *
 * @param <T> the page view type
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
