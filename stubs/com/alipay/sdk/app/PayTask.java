package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the unserved Alipay SDK (billing): a plain stand-in that takes no payment. payV2
 * always answers unpaid, with resultStatus "4000" (a failed payment, which the app does not take
 * as success) and a memo saying Alipay is unavailable in this build.
 */
public class PayTask {

    private static final String RESULT_STATUS_UNAVAILABLE = "4000";
    private static final String MEMO_UNAVAILABLE = "此版本不支持支付宝支付";

    /** activity is where the real SDK would show its pages; nothing is shown here. */
    public PayTask(Activity activity) {
    }

    /** Answers {resultStatus, result, memo}: always unpaid, whatever the order. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("resultStatus", RESULT_STATUS_UNAVAILABLE);
        answer.put("result", "");
        answer.put("memo", MEMO_UNAVAILABLE);
        return answer;
    }
}
