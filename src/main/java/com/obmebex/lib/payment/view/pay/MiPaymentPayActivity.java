package com.obmebex.lib.payment.view.pay;

import android.os.Bundle;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.handler.MiPayHandler;

/**
 * 小米支付: the screen under the Mi pay sheet; the purchase starts with it.
 */
public class MiPaymentPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiPayHandler.create(this).startPurchase();
    }
}
