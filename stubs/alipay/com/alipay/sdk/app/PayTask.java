// Stand-in for the Alipay app-pay SDK (com.alipay.sdk.app.PayTask, alipaysdk, not served): no Alipay
// app or cashier is here, so every payment answers "not paid" and the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes an order string as the real PayTask does and answers, like a payment that did not go
 * through, resultStatus 4000 (订单支付失败). Nothing is ever paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call (so it belongs on a worker thread) and returns the result map with
     * the keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is ignored here; the real SDK runs the Alipay cashier and reports its outcome.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
