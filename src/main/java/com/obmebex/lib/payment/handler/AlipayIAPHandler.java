/*
 * Implements IAPHandler by opening the Alipay pay screen or the Alipay login screen from a
 * caller's Activity. Each method starts the screen with an explicit Intent and passes no extras.
 */
package com.obmebex.lib.payment.handler;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.lib.payment.IAPHandler;
import com.obmebex.lib.payment.view.login.AlipayPaymentLoginActivity;
import com.obmebex.lib.payment.view.pay.AlipayPaymentPayActivity;

public class AlipayIAPHandler implements IAPHandler {
    @Override
    public void openPayPage(final Activity activity) {
        // The launch is posted through runOnUiThread so callers on background threads can use it;
        // on the UI thread the Runnable runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, AlipayPaymentPayActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void openLoginPage(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, AlipayPaymentLoginActivity.class);
                activity.startActivity(intent);
            }
        });
    }
}
