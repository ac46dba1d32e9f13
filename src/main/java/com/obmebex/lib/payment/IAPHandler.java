package com.obmebex.lib.payment;

import android.app.Activity;

/**
 * One way to pay: opens its pay page and its login page.
 */
public interface IAPHandler {

    void openPayPage(Activity activity);

    void openLoginPage(Activity activity);
}
