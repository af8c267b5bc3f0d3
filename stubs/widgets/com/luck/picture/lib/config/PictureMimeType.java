// Stand-in for PictureSelector 2.x (com.github.LuckSiege:PictureSelector; the served one is
// AndroidX): the media type constants.
package com.luck.picture.lib.config;

/**
 * Media types for {@code PictureSelector.openGallery}.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
