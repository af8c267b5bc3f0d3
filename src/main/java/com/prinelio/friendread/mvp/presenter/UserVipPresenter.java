/*
 * Drives a VIP purchase screen. loadVipGoods fetches goods from the VipGoodsModel and shows them
 * on the VipGoodsView. createOrder submits an order and passes the returned order data to Pay
 * along with the shared payCallback. The callback reports the outcome to the view, shows toasts,
 * and on success posts a user-info event on EventBus. The four framework fields are assigned after
 * construction by field injection, and onDestroy clears errorHandler and appManager.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talriren.reader.util.ToastUtils;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.contract.VipGoodsModel;
import com.prinelio.friendread.contract.VipGoodsView;
import com.prinelio.friendread.pay.Pay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class UserVipPresenter extends BasePresenter<VipGoodsModel, VipGoodsView> {
    /**
     * These fields are filled only after the constructor returns. errorHandler is handed to each
     * ErrorHandleSubscriber when createOrder or loadVipGoods subscribes, so both methods read
     * whatever value is set at that moment.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public UserVipPresenter(VipGoodsModel model, VipGoodsView rootView) {
        super(model, rootView);
    }

    /**
     * A single callback instance serves every order. Each branch that touches the view checks
     * mRootView first, so an outcome that arrives once the view is gone only shows a toast or
     * posts the event.
     */
    Pay.PayCallback payCallback = new Pay.PayCallback() {
        @Override
        public void onFailure(int code, String msg) {
            if (mRootView != null)
            mRootView.showVipState(false);
            ToastUtils.show(TsApplication.getsInstance(), "支付错误:" + msg);
        }

        @Override
        public void onSuccess() {
            if (mRootView != null)
            mRootView.showVipState(true);
            // Posted to the default bus even when the view is null, so other subscribers can
            // reload user information.
            EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
        }

        @Override
        public void onCancel() {
            // A cancel leaves the VIP state display unchanged and only shows a toast.
            ToastUtils.show(TsApplication.getsInstance(), "支付取消");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
    }

    public void createOrder(String id, int payType, int bookId) {
        // Concatenating with an empty string turns a null id into the text "null". The request
        // runs on the io scheduler and the response is delivered on the main thread, where Pay is
        // called.
        mModel.submitVipPurchase("" + id, payType, bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // WeChat Pay (type 1) gets the order data as JSON, Alipay as plain text
                        String info;
                        if (payType == 1) {
                            GsonBuilder builder = new GsonBuilder();
                            builder.disableHtmlEscaping();
                            info = builder.create().toJson(response.data);
                        } else {
                            info = response.data.toString();
                        }
                        // Any payType other than 1, such as 2, is sent as Alipay with the
                        // plain-text form of the data. The current activity is read from
                        // appManager at the moment the response arrives.
                        Pay.getInstance().pay(appManager.getCurrentActivity(), payType == 1 ? Pay.PayMode.WXPAY : Pay.PayMode.ALIPAY, info, payCallback);
                    }
                });
    }

    public void loadVipGoods(int type) {
        // observeOn is written before subscribeOn, but the model call still runs on io because
        // subscribeOn applies regardless of its position, and results reach the view on the main
        // thread.
        mModel.loadVipGoods(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<VipGoodsBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the error handler has processed the failure, the view's
                        // onVipRefresh is called. There is no null check on mRootView, unlike in
                        // payCallback.
                        mRootView.onVipRefresh();
                    }

                    @Override
                    public void onNext(List<VipGoodsBean> bookRackBeans) {
                        mRootView.showVipGoods(bookRackBeans);
                    }
                });
    }

}
