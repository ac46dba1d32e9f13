package com.obmebex.lib.payment;

import android.app.Activity;

import com.obmebex.lib.payment.model.PaymentResult;

/**
 * Told how a payment ended. A result told as a whole goes to onSuccess or onFailure by its code.
 */
public abstract class PaymentCallback {

    /**
     * @param activity the payment screen that finished, or null
     */
    public abstract void onSuccess(Activity activity, PaymentResult result);

    public abstract void onFailure(PaymentResult result);

    public void onPaymentResult(PaymentResult result) {
        onPaymentResult(null, result);
    }

    public void onPaymentResult(Activity activity, PaymentResult result) {
        if (result.getCode() == 0) {
            onSuccess(activity, result);
        } else {
            onFailure(result);
        }
    }
}
