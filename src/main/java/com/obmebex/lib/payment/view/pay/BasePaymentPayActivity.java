package com.obmebex.lib.payment.view.pay;

import com.obmebex.babyutil.activity.BaseActivity;

/**
 * Base of the pay screens.
 */
public class BasePaymentPayActivity extends BaseActivity {
}
