// Stand-in for PictureSelector 2.x (com.github.LuckSiege:PictureSelector; the served one is
// AndroidX): one picked file.
package com.luck.picture.lib.entity;

/**
 * A picked image: the source path (a file path, or a content Uri string when there is no file),
 * the path of the compressed copy when one was made, and the cropped copy (this stand-in does
 * not crop, so that is null).
 */
public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final String cutPath;

    public LocalMedia(String path, String compressPath, String cutPath) {
        this.path = path;
        this.compressPath = compressPath;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
