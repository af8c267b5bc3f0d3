/*
 * Declares a model contract that loads one Bitmap asynchronously as an RxJava Observable.
 */
package com.prinelio.friendread.contract;

import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BitmapModel extends IModel {

    public Observable<Bitmap> loadImage();

}
