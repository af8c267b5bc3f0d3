/*
 * Wraps a raw Alipay result map and keeps only its resultStatus, result and memo entries; other
 * keys are ignored, and a null map leaves all three fields null.
 */
package com.prinelio.friendread.pay.alipay;

import java.util.Map;

public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly, so a differently cased key such as "ResultStatus" is skipped.
        for (String key : rawResult.keySet()) {
            if (key.equals("resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (key.equals("result")) {
                result = rawResult.get(key);
            } else if (key.equals("memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Shows all three fields, including result, which has no getter; missing values print as null.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }
}
