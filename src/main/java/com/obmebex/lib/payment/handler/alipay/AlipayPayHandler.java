/*
 * Takes an Alipay payment in three steps. startPurchase asks for an order of kind "alipay", and
 * the order's signed order_string goes to Alipay's PayTask. The status PayTask returns then picks
 * what follows: a paid status hands on to beginVerify, and any other status hides the loading
 * state and reports a failure to PaymentManager's listener.
 */
package com.obmebex.lib.payment.handler.alipay;

import com.alipay.sdk.app.PayTask;
import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.handler.base.BasePaymentHandler;
import com.obmebex.lib.payment.model.PaymentResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付处理器: the server signs an order, Alipay's cashier takes the payment, the server's
 * purchases confirm it.
 */
public class AlipayPayHandler extends BasePaymentHandler {

    public static final String RESULT_PAID = "9000";
    public static final String RESULT_CANCELLED = "6001";

    public AlipayPayHandler(BaseActivity screen) {
        this.screen = screen;
    }

    public static AlipayPayHandler create(BaseActivity screen) {
        return new AlipayPayHandler(screen);
    }

    @Override
    public void startPurchase() {
        requestOrder("alipay", null, new OrderCallback() {
            @Override
            public void onSuccess(JSONObject order) {
                try {
                    pay(order.getString("order_string"));
                } catch (JSONException e) {
                    onFailure(e);
                }
            }
        });
    }

    /**
     * Runs on a network thread: the cashier blocks until the payer is done.
     */
    private void pay(String orderString) {
        // payV2 blocks until the cashier closes, so this call must stay off the UI thread; if the
        // result map has no resultStatus entry, status is null.
        String status = new PayTask(screen).payV2(orderString, true).get("resultStatus");
        // equals is called on the constant, so a null status goes to the failure branches instead
        // of throwing.
        if (RESULT_PAID.equals(status)) {
            beginVerify(screen);
            return;
        }
        hideLoading();
        if (RESULT_CANCELLED.equals(status)) {
            PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 5));
        } else {
            // Any status other than the two constants, null included, is reported as failure code
            // 1 with reason 1.
            PaymentManager.getInstance().getListener().onFailure(new PaymentResult(1, 1));
        }
    }
}
