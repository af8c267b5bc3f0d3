/*
 * Runs one Alipay payment per call and maps the outcome onto the three methods of Pay.PayCallback.
 * The order string is passed to the SDK unchanged. The callback always runs on the main thread,
 * both for a status the SDK returns and for an exception raised while paying.
 */
package com.prinelio.friendread.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.prinelio.friendread.pay.Pay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝支付: hands the order string to the Alipay SDK on a worker thread (the SDK call blocks) and
 * reports the result on the main thread: 9000 paid, 6001 cancelled, anything else failed.
 */
public class AlipayHelper {
    private static AlipayHelper instance = null;

    private AlipayHelper() {

    }

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static AlipayHelper getInstance() {
        if (instance == null) {
            synchronized (AlipayHelper.class) {
                if (instance == null) {
                    instance = new AlipayHelper();
                }
            }
        }
        return instance;
    }

    public void pay(Activity activity, String payOrderInfo, Pay.PayCallback callback) {
        // fromCallable defers the blocking SDK call until subscription, so it runs on the io
        // scheduler rather than on the caller's thread.
        Observable.fromCallable(() -> new AlipayResult(new PayTask(activity).payV2(payOrderInfo, true)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        callback.onSuccess();
                    } else if (TextUtils.equals(result.getResultStatus(), "6001")) {
                        callback.onCancel();
                    } else {
                        // Every failure, whether a status other than 9000 or 6001 or a thrown
                        // exception, reports code 3; the memo or the exception message is the only
                        // detail passed on.
                        callback.onFailure(3, result.getMemo());
                    }
                }, error -> callback.onFailure(3, error.getMessage()));
    }
}
