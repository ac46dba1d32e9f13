package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's cashier (PayTask of the Alipay SDK): payV2 blocks while the cashier is
 * shown and answers its resultStatus ("9000" paid, "6001" cancelled, ...). Nobody pays ("6001")
 * unless a test gives it a payer.
 */
public class PayTask {

    /** The person at the cashier: answers the resultStatus for an order string. */
    public interface Payer {
        String pay(String orderInfo);
    }

    public static volatile Payer payer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Payer who = payer;
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", who == null ? "6001" : who.pay(orderInfo));
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
