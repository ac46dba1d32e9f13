package com.obmebex.lib.payment.view.login;

import com.obmebex.babyutil.activity.BaseActivity;

/**
 * Base of the login screens.
 */
public class BasePaymentLoginActivity extends BaseActivity {
}
