// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the injectable image loader.
package com.jess.arms.http.imageloader;

/**
 * The image loader the app component provides. The app's presenters receive it by injection but
 * never call it (images are loaded through {@code GlideArms}), so it has no members.
 */
public final class ImageLoader {

    /**
     * Unlike this stub, MVPArms's ImageLoader delegates loading to a strategy.
     */
    public ImageLoader() {
    }
}
