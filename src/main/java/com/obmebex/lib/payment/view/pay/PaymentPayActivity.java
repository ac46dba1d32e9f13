/*
 * Payment screen that shows the activity_payment_pay layout after BasePaymentPayActivity's own
 * onCreate.
 */
package com.obmebex.lib.payment.view.pay;

import android.os.Bundle;

import com.obmebex.lib.payment.R;

/**
 * 支付 Activity
 */
public class PaymentPayActivity extends BasePaymentPayActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_pay);
	}
}
