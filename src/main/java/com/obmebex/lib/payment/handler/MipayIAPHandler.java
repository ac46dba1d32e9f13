/*
 * Opens the Mi pay page or the Mi login page for the IAPHandler interface. Both methods post
 * startActivity to the given activity's UI thread, so they may be called from any thread.
 */
package com.obmebex.lib.payment.handler;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.lib.payment.IAPHandler;
import com.obmebex.lib.payment.view.login.MiPaymentLoginActivity;
import com.obmebex.lib.payment.view.pay.MiPaymentPayActivity;

public class MipayIAPHandler implements IAPHandler {
    @Override
    public void openPayPage(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, MiPaymentPayActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void openLoginPage(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new page is started from the caller's activity without extras.
                Intent intent = new Intent(activity, MiPaymentLoginActivity.class);
                activity.startActivity(intent);
            }
        });
    }
}
