/*
 * Pay screen for the Alipay variant. It runs BasePaymentPayActivity's onCreate first, then shows
 * the activity_payment_pay layout.
 */
package com.obmebex.lib.payment.view.pay;

import android.os.Bundle;

import com.obmebex.lib.payment.R;

/**
 * 支付宝支付Activity
 */
public class AlipayPaymentPayActivity extends BasePaymentPayActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_pay);
    }
}
