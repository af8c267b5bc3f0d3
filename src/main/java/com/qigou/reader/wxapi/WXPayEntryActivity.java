/*
 * Receives the payment result that WeChat sends as an intent. onCreate hands the intent to the
 * IWXAPI held by WxPay, which reports back through onResp. Only pay responses go on to WxPay, and
 * the activity finishes in every branch shown.
 */
package com.qigou.reader.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.prinelio.friendread.pay.wechat.WxPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay result entry: WeChat opens <applicationId>.wxapi.WXPayEntryActivity after a payment;
 * the result goes to WxPay.onResp, which calls back the pending payment, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WxPay.getInstance().getApi();
        // With no API, or an intent the API rejects, there is nothing to wait for, so the screen
        // closes at once.
        if (api == null || !api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPay.getInstance().onResp(resp.errCode, resp.errStr);
        }
        finish();
    }
}
