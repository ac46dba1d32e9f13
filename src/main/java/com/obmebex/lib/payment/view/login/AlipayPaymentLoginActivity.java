/*
 * Login screen for the Alipay variant. It runs BasePaymentLoginActivity's setup through
 * super.onCreate, then shows the activity_payment_login layout as its content.
 */
package com.obmebex.lib.payment.view.login;

import android.os.Bundle;

import com.obmebex.lib.payment.R;

/**
 * 支付宝登录Activity
 */
public class AlipayPaymentLoginActivity extends BasePaymentLoginActivity {
    public static final String CLASS_NAME = "AlipayPaymentLoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_login);
    }
}
