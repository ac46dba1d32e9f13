package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game-center SDK (login and pay sheets), speaking the result codes the
 * app checks. Login succeeds only for the Mi account signed in on the device (none unless a test
 * signs one in); the pay sheet is closed unpaid (cancelled) unless a test gives it a payer.
 * Results arrive on the activity's UI thread, as from the SDK's own screens.
 */
public class MiCommplatform {
    public static final int LOGIN_SUCCESS = -3007;
    public static final int LOGIN_CANCEL = -12;
    public static final int PAY_SUCCESS = -4006;
    public static final int PAY_CANCEL = -4005;
    public static final int PAY_REPEAT = -4004;

    /** Who pays on the pay sheet: answers the pay result code for a purchase. */
    public interface Payer {
        int pay(MiBuyInfo buyInfo);
    }

    private static MiCommplatform instance;

    /** The Mi account signed in on the device, or null. */
    public static volatile MiAccountInfo deviceAccount;

    /** The person at the pay sheet, or null: nobody pays. */
    public static volatile Payer payer;

    private boolean touch = true;

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener, int loginType, String sdk,
                        String sessionToken) {
        final MiAccountInfo account = deviceAccount;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    listener.finishLoginProcess(LOGIN_SUCCESS, account);
                } else {
                    listener.finishLoginProcess(LOGIN_CANCEL, null);
                }
            }
        });
    }

    public void miUniPay(Activity activity, final MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        final Payer who = payer;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int code = who == null || deviceAccount == null ? PAY_CANCEL : who.pay(buyInfo);
                listener.finishPayProcess(code, code == PAY_SUCCESS ? buyInfo.getCpOrderId() : null);
            }
        });
    }
}
