// Stand-in for PictureSelector 2.x (com.github.LuckSiege:PictureSelector; the served one is
// AndroidX): the request options.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * Options of one picker request, ending in {@link #forResult(int)}. The system picker offers no
 * camera tile and no crop step, so {@code isCamera}, {@code enableCrop}, {@code showCropFrame}
 * and {@code circleDimmedLayer} are accepted and have no effect.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private boolean compress;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /** Make a scaled JPEG copy of each picked image (see {@link PictureSelector}). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** At most this many images are returned. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Opens the picker; the result arrives in onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any type other than images asks the system picker for every kind of file, unlike
        // PictureSelector, whose other types (all, video, audio) keep the gallery to media.
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        PictureSelector.compressRequested = compress;
        PictureSelector.maxSelectNumRequested = maxSelectNum;
        selector.startForResult(intent, requestCode);
    }
}
