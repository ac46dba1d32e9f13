package com.obmebex.lib.payment.view.wechat;

import android.os.Bundle;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.R;

/**
 * Hosts the WeChat QR code screen; started with the order's URL as extra "code_url".
 */
public class PaymentWechatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_wechat);
    }
}
