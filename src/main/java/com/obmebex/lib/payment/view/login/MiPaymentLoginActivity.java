/*
 * Logs the user in with a Mi account as soon as the screen is created. MiLoginHelper signs in with
 * Xiaomi, and on success the account's uid and session id go to Modules.user.login with account
 * type MI. Every result of either step ends in done, which tells PaymentUserManager's login
 * callback on the UI thread and then closes the screen.
 */
package com.obmebex.lib.payment.view.login;

import android.os.Bundle;

import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.payment.handler.MiLoginHelper;
import com.obmebex.lib.payment.handler.user.PaymentUserManager;
import com.obmebex.ws.payment.data.v2_0.AccountInfo;
import com.obmebex.ws.payment.data.v2_0.UserInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import app.plugin.UserAccount;
import core.lib.app.plugin.Modules;

/**
 * 小米账号登录: the Mi account logs the user in at the payment server, then the waiting login
 * callback is told and the screen closes.
 */
public class MiPaymentLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login starts in onCreate, so it begins each time this activity is created.
        MiLoginHelper.getInstance().login(this, new MiLoginHelper.LoginListener() {
            @Override
            public void onLoginFailed() {
                done(false);
            }

            @Override
            public void onLoginSuccess(MiAccountInfo accountInfo) {
                Modules.user.login(AccountInfo.MI, accountInfo.getUid(), accountInfo.getSessionId(),
                        new UserAccount.UserInfoCallback() {
                            @Override
                            public void onUser(UserInfo user) {
                                done(true);
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                done(false);
                            }
                        });
            }
        });
    }

    private void done(final boolean loggedIn) {
        // Whatever thread the result comes from, the callback and finish run on the UI thread,
        // callback first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    // The activity is handed to onLoginSuccess before finish runs, so the callback
                    // receives it while it is still open.
                    PaymentUserManager.getInstance().getLoginCallback().onLoginSuccess(MiPaymentLoginActivity.this);
                } else {
                    PaymentUserManager.getInstance().getLoginCallback().onLoginFailed();
                }
                // The screen closes after both success and failure.
                finish();
            }
        });
    }
}
