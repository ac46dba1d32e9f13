/*
 * Account login screen: after the base activity's own setup it shows the payment login layout.
 */
package com.obmebex.lib.payment.view.login;

import android.os.Bundle;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.R;

/**
 * 账户登录Activity
 */
public class PaymentLoginActivity extends BaseActivity {

	public static final String TAG = "PaymentLoginActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_login);
	}
}
