/*
 * Declares view callbacks that display a loaded Bitmap or report that loading failed.
 */
package com.prinelio.friendread.contract;

import android.graphics.Bitmap;

import com.jess.arms.mvp.IView;

public interface BitmapView extends IView {

    public void showBitmap(Bitmap bitmap);

    void onBitmapLoadFailed();

}
