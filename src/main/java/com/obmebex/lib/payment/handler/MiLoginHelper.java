/*
 * Starts a Mi SDK login and turns its numeric result code into a success or failure callback.
 * login picks the login type, SDK name and session token from the current user in Modules.user,
 * turns off the touch setting on MiCommplatform, then calls miLogin. The LoginListener gets the
 * outcome later, from the SDK's listener. getInstance hands out one shared helper.
 */
package com.obmebex.lib.payment.handler;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import core.lib.app.plugin.Modules;

/**
 * 小米登录工具类
 */
public class MiLoginHelper {

    /**
     * 登录结果回调
     */
    public interface LoginListener {
        void onLoginFailed();

        void onLoginSuccess(MiAccountInfo accountInfo);
    }

    private static MiLoginHelper instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static MiLoginHelper getInstance() {
        if (instance == null) {
            instance = new MiLoginHelper();
        }
        return instance;
    }

    /**
     * 执行登录流程，登录结果通过 listener 回调
     *
     * @param activity 当前 Activity
     * @param listener 登录结果回调
     */

    public void login(final Activity activity, final LoginListener listener) {
        // sessionToken stays null and sdk stays "mi_sdk" unless a logged-in user's account type is
        // "tel".
        String sessionToken = null;
        String sdk = "mi_sdk";
        int loginType;

        // With no user, or user id 1, type 2 is passed with the defaults; otherwise type 0. For
        // example, user 42 with account type "tel" passes type 0, sdk "app" and token "42".
        if (Modules.user.getUser() == null || Modules.user.getUser().getUserId() == 1) {
            loginType = 2;
        } else {
            if (Modules.user.getUser().getOrCreateAccount().getAccountType().equals("tel")) {
                sessionToken = String.valueOf(Modules.user.getUserId());
                sdk = "app";
            }
            loginType = 0;
        }

        MiCommplatform.getInstance().setTouch(false);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(final int code, @Nullable final MiAccountInfo miAccountInfo) {

                        // -3007 is treated as a successful login
                        if (code == -3007) {
                            // The account info is marked Nullable, so a listener must cope with
                            // null even on success.
                            listener.onLoginSuccess(miAccountInfo);
                        } else {
                            // Every code other than -3007 counts as a failure, and the account
                            // info is dropped.
                            listener.onLoginFailed();
                        }
                    }
                }, loginType,
                sdk,
                sessionToken);

    }

}
