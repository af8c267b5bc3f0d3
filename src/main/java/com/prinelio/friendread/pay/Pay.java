/*
 * Routes a payment order to WeChat Pay or Alipay and reports the outcome through one callback
 * interface. pay picks the path by PayMode: the WeChat path parses the order as JSON, checks six
 * required fields and hands them to WxPay, while the Alipay path passes the raw order string to
 * AlipayHelper. Bad input is reported at once through onFailure with a numeric code. Pay itself
 * keeps no state beyond its single instance.
 */
package com.prinelio.friendread.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.prinelio.friendread.pay.alipay.AlipayHelper;
import com.prinelio.friendread.pay.wechat.WxPay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  Function: 负责整体的支付功能
 */

public class Pay {
    /**
     * Created on the first getInstance call, under a lock on Pay.class, with the null test
     * repeated inside the lock.
     */
    private static Pay instance=null;
    private Pay(){

    }
    //获取实例
    public static Pay getInstance(){
        if (instance==null){
            synchronized (Pay.class){
                if (instance==null){
                    instance=new Pay();
                }
            }
        }
        return instance;
    }

    /**
     * 回调
     */
    public interface PayCallback{
        void onSuccess();
        void onFailure(int code, String error);
        void onCancel();
    }


    /**
     * 支付的方式
     */
    public enum PayMode {
        WXPAY, ALIPAY
    }


    /**
     * 微信支付
     * @param payOrderInfo 支付订单信息
     */
    public void payWechat(Activity activity, final String payOrderInfo, final PayCallback callback){
        if (payOrderInfo == null){
            if (callback != null){
                callback.onFailure(2, "参数异常");
            }
            return;
        }
        JSONObject jsonOrder;
        // Text that is not a JSON object throws JSONException and is reported as the same code-2
        // failure.
        try {
            jsonOrder = new JSONObject(payOrderInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null){
                callback.onFailure(2, "参数异常");
            }
            return;
        }

        if (TextUtils.isEmpty(jsonOrder.optString("appid")) ||
                TextUtils.isEmpty(jsonOrder.optString("partnerid")) ||
                TextUtils.isEmpty(jsonOrder.optString("prepayid")) ||
                TextUtils.isEmpty(jsonOrder.optString("noncestr")) ||
                TextUtils.isEmpty(jsonOrder.optString("timestamp")) ||
                TextUtils.isEmpty(jsonOrder.optString("sign"))){
            if (callback != null){
                callback.onFailure(2, "参数异常");
            }
            return;
        }
        sendWechatRequest(jsonOrder.optString("appid"), jsonOrder.optString("partnerid"),
                jsonOrder.optString("prepayid"), jsonOrder.optString("noncestr"),
                jsonOrder.optString("timestamp"), jsonOrder.optString("sign"),callback);

    }


    /**
     * 支付，支持微信支付和支付宝支付
     *
     * @param activity    activity
     * @param payMode     mode
     * @param payOrderInfo 支付订单信息
     * @param callback    callback
     */
    public void pay(Activity activity, PayMode payMode,String payOrderInfo , final PayCallback callback) {
        // Matching is on enum names, ignoring case. payMode must be non-null or name() throws, and
        // the two branches cover both enum values.
        if (payMode.name().equalsIgnoreCase(PayMode.WXPAY.name())) {
            payWechat(activity, payOrderInfo, callback);
        } else if (payMode.name().equalsIgnoreCase(PayMode.ALIPAY.name())) {
            payAlipay(activity, payOrderInfo, callback);
        }
    }


    /**
     * 调起微信请求,把所有的请求数据初始化好
     */
    public void sendWechatRequest(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign, PayCallback callback) {
        // Repeats the emptiness check so that callers who bypass payWechat are also validated
        // before WxPay is touched.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid)
                || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)){
            if (callback != null)
                callback.onFailure(2, "参数异常");
            return;
        }

        WxPay.getInstance().sendPayRequest(appid, partnerid, prepayid, noncestr, timestamp, sign, callback);
    }


    /**
     * 支付宝支付
     *
     * @param activity     Activity
     * @param payOrderInfo 支付订单信息
     * @param callback     回调
     */
    public void payAlipay(Activity activity, String payOrderInfo, final PayCallback callback) {

        // A null order is the only input rejected here, with code 7; an empty string still reaches
        // the helper.
        if (payOrderInfo == null) {
            if (callback != null) {
                callback.onFailure(7, "参数异常");
            }
            return;
        }

        if (callback != null) {
            // The raw order string is passed along unparsed, together with the callback.
            AlipayHelper.getInstance().pay(activity, payOrderInfo, callback);
        }
    }
}
