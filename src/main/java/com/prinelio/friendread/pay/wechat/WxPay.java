/*
 * Sends WeChat Pay requests through the open SDK and turns the later response code into a
 * Pay.PayCallback call. sendPayRequest stores the callback, registers an IWXAPI for the order's
 * appid, checks that the app is present and recent enough, then sends a PayReq built from the
 * order fields. onResp uses the stored callback once and then clears it. The callback and api are
 * therefore state shared between these calls on the single instance.
 */
package com.prinelio.friendread.pay.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.pay.Pay;

import java.util.List;

/**
 * 微信支付
 *
 */

public class WxPay {
    /**
     * Holds only the latest request's callback; a second sendPayRequest before a response replaces
     * it, so the earlier callback is never called.
     */
    private Pay.PayCallback callback;
    private static WxPay instance = null;
    /**
     * Stays null until init runs; isWxSupported and getApi depend on it, so init must come first.
     */
    private IWXAPI api;

    private WxPay(){

    }

    public static WxPay getInstance(){
        if (instance == null){
            synchronized (WxPay.class){
                if (instance == null){
                    instance = new WxPay();
                }
            }
        }
        return instance;
    }

    /***********************************************************************************************
     * 判断是否安装或者是支持 微信支付
     ***********************************************************************************************/
    /**
     * 判断是否安装微信
     */
    private boolean isWxInstalled(){
        return isPackageInstalled("com.tencent.mm");
    }


    /**
     * 判断是否支持微信支付
     */
    private boolean isWxSupported() {
        //判断是否安装及微信版本是否支持支付
        return isWxInstalled() && api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Creates a fresh IWXAPI for this app id on each call and registers it, replacing any earlier
     * one.
     */
    public void init(String app_id,Context context){
        api = WXAPIFactory.createWXAPI(context, app_id);
        api.registerApp(app_id);
    }

    public IWXAPI getApi(){
        return api;
    }

    /**
     * 调起微信请求
     */
    public void sendPayRequest(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign, Pay.PayCallback callback){
        this.callback = callback;

        //先用该appid注册
        init(appid, TsApplication.getsInstance());
        // Fails with code 1 both when the package is absent and when the installed app reports a
        // support level below the fixed minimum.
        if(!isWxSupported()){
            if (callback != null){
                callback.onFailure(1, "未安装微信或者微信版本过低");
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        // packageValue is a fixed constant rather than a value taken from the order.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * Maps 0 to onSuccess, -1 to onFailure with code 3 and the message, and -2 to onCancel; any
     * other code calls nothing but still clears the callback. Clearing it means a repeated
     * response is ignored until the next sendPayRequest.
     */
    public void onResp(int error_code, String msg) {
        if (callback == null) {
            return;
        }
        if (error_code == 0){
            callback.onSuccess();
        } else if (error_code == -1){
            callback.onFailure(3, msg);
        } else if (error_code == -2){
            callback.onCancel();
        }
        callback = null;
    }

    /**
     * 查询设备上是否安装了此应用
     * @param packageName 应用包名
     */
    private boolean isPackageInstalled(String packageName) {
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        PackageManager pm = TsApplication.getsInstance().getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo == null) {
            return false;
        }
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
