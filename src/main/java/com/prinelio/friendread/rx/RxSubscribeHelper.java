/*
 * Subscribes an RxJava Observable on the io scheduler and delivers its results on the Android main
 * thread, optionally bound to a view's lifecycle. subscribeWithLoading applies the scheduler
 * switch first, adds the lifecycle binding when a view is given, then subscribes a
 * LoadingSubscriber. That subscriber shows the view's loading indicator on subscribe and hides it
 * on completion or error. ErrorHandleSubscriber routes errors to the RxErrorHandler.
 */
package com.prinelio.friendread.rx;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 观察者订阅工具
 */
public class RxSubscribeHelper {


    /**
     * 订阅者,带loadDialog
     */
    public static <T> void subscribeWithLoading(Observable<T> observable,IView iView ,LoadingSubscriber<T> subscriber){

        Observable<T> observableObj = observable.compose(SchedulerHelper.applyIoMain());
        // A null view skips the lifecycle binding, so the subscription is not ended by any view
        // lifecycle event.
        if (iView != null) {
            observableObj = observableObj.compose(LifecycleHelper.bindLifecycle(iView));
        }
        observableObj.subscribe(subscriber);
    }

    public static abstract class LoadingSubscriber<T> extends ErrorHandleSubscriber<T>{

        /**
         * A soft reference lets the view be reclaimed under memory pressure, so every callback
         * checks getView for null before using it.
         */
        private SoftReference<IView> viewRef;

        public LoadingSubscriber(IView iView, RxErrorHandler rxErrorHandler) {
            super(rxErrorHandler);
            viewRef = new SoftReference<>(iView);
        }

        protected IView getView(){
            return viewRef.get();
        }

        @Override
        public void onComplete() {
            // The superclass handlers run before the loading indicator is hidden.
            super.onComplete();
            if (getView()!=null){
                getView().hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (getView()!=null){
                getView().hideLoading();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // showLoading runs in onSubscribe, on the thread that calls subscribe, before any item
            // arrives.
            super.onSubscribe(d);
            if (getView()!=null){
                getView().showLoading();
            }
        }
    }


    public static class SchedulerHelper{

        /**
         * 切换线程到UI线程的观察者
         */
        public static <T> ObservableTransformer<T, T> applySchedulers() {
            return observable -> observable.subscribeOn(ioScheduler())
                    .observeOn(mainScheduler());
        }

        /**
         * Builds the same io-to-main-thread transformer as applySchedulers.
         */
        public static <T> ObservableTransformer<T, T> applyIoMain(){
            return observable -> observable.subscribeOn(ioScheduler()).observeOn(mainScheduler());
        }

        public static Scheduler ioScheduler() {
            return Schedulers.io();
        }

        public static Scheduler mainScheduler() {
            return AndroidSchedulers.mainThread();
        }

    }

    public static class LifecycleHelper{
        /**
         * 绑定生命周期
         */
        public static <T> LifecycleTransformer<T> bindLifecycle(IView iView) {
            // Delegates to RxLifecycleUtils, which ties the stream to the given view's lifecycle.
            return RxLifecycleUtils.bindToLifecycle(iView);
        }
    }

}
