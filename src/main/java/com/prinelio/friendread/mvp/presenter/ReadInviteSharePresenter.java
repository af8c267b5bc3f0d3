/*
 * Fetches a bitmap for the invite share screen from the model and gives it to the view, or tells
 * the view the load failed. The model call runs on the IO scheduler, so any loading work stays off
 * the UI thread. The result is delivered on the main thread and the stream is bound to the view's
 * lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.contract.BitmapModel;
import com.prinelio.friendread.contract.BitmapView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReadInviteSharePresenter extends BasePresenter<BitmapModel, BitmapView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ReadInviteSharePresenter(BitmapModel model, BitmapView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Each emitted bitmap is passed straight to showBitmap with no scaling or caching here.
     */
    public void loadShareBitmap() {
        mModel.loadImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(errorHandler) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        mRootView.showBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the error first; onBitmapLoadFailed then lets
                        // the view react, since it receives no bitmap.
                        super.onError(t);
                        mRootView.onBitmapLoadFailed();
                    }
                });
    }
}
