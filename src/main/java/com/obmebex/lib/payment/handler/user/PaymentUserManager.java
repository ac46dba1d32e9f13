/*
 * Handles the user side of payment login: phone and SMS code checks, sending SMS codes, opening
 * the login page, and confirming or registering a phone account. requestSmsCode remembers the
 * phone in pendingPhone only when the server's reply matches six digits, so isPendingPhone can
 * later confirm that a number was the one sent a code. login stores the AuthCallback for
 * getLoginCallback and either answers at once or opens the login page through PaymentManager.
 * payInternal confirms a logged-in account against the code, or registers a telephone account,
 * reporting a UserResult to PaymentManager's UserCallback. The single shared instance holds this
 * state between calls.
 */
package com.obmebex.lib.payment.handler.user;

import android.app.Activity;
import android.text.TextUtils;

import com.obmebex.gdx.event.object.UserLoginEvent;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.lib.payment.R;
import com.obmebex.lib.payment.result.UserResult;
import com.obmebex.lib.payment.view.login.PhoneLoginFragment;
import com.obmebex.ws.payment.data.v2_0.AccountInfo;
import com.obmebex.ws.payment.data.v2_0.UserInfo;

import core.lib.app.plugin.Modules;
import app.plugin.UserAccount;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.UserService;

public class PaymentUserManager {
    public static final String TAG = "PaymentUserManager";

    /**
     * Builds the pattern used by isValidSmsCode, so changing it changes the accepted code length.
     */
    public static final int SMS_CODE_LENGTH = 6;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static PaymentUserManager instance;

    /**
     * Set only after a successful send; cleared on a failed request or a reply that is not a code.
     */
    private String pendingPhone;

    public static PaymentUserManager getInstance() {
        if (instance == null) {
            instance = new PaymentUserManager();
        }
        return instance;
    }

    public interface AuthCallback {
        void onLoginFailed();

        void onLoginSuccess(Activity activity);
    }

    /**
     * Modules.user.getUser() must return a user here; a null would throw NullPointerException.
     */
    public String getAccountId() {
        UserInfo userInfo = Modules.user.getUser();
        return userInfo.getOrCreateAccount().getAccountId();
    }

    public String getUserId() {
        return String.valueOf(Modules.user.getUserId());
    }

    /**
     * The value returned as the session token is the user's display name.
     */
    public String getSessionToken() {
        return Modules.user.getUser().getDisplayName();
    }

    private AuthCallback loginCallback;

    public AuthCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * True only for more than 100 characters; a null value throws.
     */
    public static boolean isLengthExceeded(String value) {
        return value.length() > 100;
    }

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // matches needs the whole string to fit, so the only numbers accepted are 11 characters
        // long, a 1 followed by ten digits; a ten-digit string or one starting with 2 fails.
        return phone.matches("[1]\\d{10}");
    }

    public static boolean isValidSmsCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // With a length of 6 the pattern is \d{6}: "012345" passes, while "12345" and "12a456"
        // fail.
        return code.matches("\\d{" + SMS_CODE_LENGTH + "}");
    }

    /**
     * Accepts only values that parse as an int: "-5" passes, but "2147483648" fails because it
     * overflows, and null fails through NumberFormatException.
     */
    public static boolean isNumeric(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void requestSmsCode(final String phone, final PhoneLoginFragment loginView) {
        Modules.services.get(UserService.class).sendSmsCode(phone, new ApiCallback<String>() {
            @Override
            public void onSuccess(String content) {
                // Replies that arrive after the fragment is detached or its activity is finishing
                // are ignored, and pendingPhone is left unchanged.
                if (loginView == null || !loginView.isAdded() || loginView.getActivity() == null || loginView.getActivity().isFinishing()) {
                    return;
                }
                // A successful reply body is treated as the code itself; any other text is shown
                // as the error message.
                if (isValidSmsCode(content)) {
                    pendingPhone = phone;
                    loginView.onSmsCodeSent();
                } else {
                    pendingPhone = null;
                    loginView.showError(content);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (loginView == null || !loginView.isAdded() || loginView.getActivity() == null || loginView.getActivity().isFinishing()) {
                    return;
                }
                pendingPhone = null;
                loginView.showError(loginView.getResources().getString(R.string.get_sms_code_failure));
            }
        });
    }


    public boolean isPendingPhone(String phone) {
        // Needs an exact match, so a null phone or no pending phone gives false.
        return pendingPhone != null && pendingPhone.equals(phone);
    }

    /**
     * The callback is stored in both branches. A logged-in user gets onLoginSuccess(null) at once,
     * so implementations must accept a null activity.
     */
    public void login(Activity activity, AuthCallback callback) {
        if (Modules.user.isLoggedIn()) {
            loginCallback = callback;
            if (callback != null) {
                callback.onLoginSuccess(null);
            }
        } else {
            loginCallback = callback;
            PaymentManager.getInstance().showLogin(activity);
        }
    }

    public void pay(final String code, final String phone, final String dyKey, final PaymentManager.UserCallback callback) {
        // Same as payInternal with a null bizType.
        payInternal(code, phone, dyKey, null, callback);
    }

    public void payInternal(final String code, final String phone, final String dyKey, final String bizType, final PaymentManager.UserCallback callback) {

        // A null code ends the call with UserResult(1, 6) before any user check.
        if (code == null) {
            if (callback != null) {
                callback.onFailure(new UserResult(1, 6));
            }
            return;
        }

        if (Modules.user.isLoggedIn()) {
            // When the code equals the current account id, success is reported immediately.
            if (code.equals(PaymentUserManager.getInstance().getAccountId())) {
                if (callback != null) {
                    callback.onSuccess(new UserResult(0));
                }
            } else {
                // Otherwise the call waits for the user account's next result and then reruns the
                // whole check with the same arguments; if the id still differs, that adds another
                // listener.
                Modules.user.addListener(new UserAccount.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        payInternal(code, phone, dyKey, bizType, callback);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (callback != null) {
                            callback.onFailure(new UserResult(1, 1));
                        }
                    }
                });
            }
        } else {
            // Without a logged-in user, a telephone account is registered from the phone, dyKey
            // and code, and success does not compare any ids.
            Modules.user.register(AccountInfo.TELEPHONE, phone, dyKey, code, new UserAccount.UserInfoCallback() {
                @Override
                public void onUser(UserInfo user) {
                    if (callback != null) {
                        callback.onSuccess(new UserResult(0));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (callback != null) {
                        // Hitting the device limit gives UserResult(1, 3); every other
                        // registration failure gives (1, 1).
                        if (t instanceof UserLoginEvent.DeviceLimitReachedException) {
                            callback.onFailure(new UserResult(1, 3));
                        } else {
                            callback.onFailure(new UserResult(1, 1));
                        }
                    }
                }
            });
        }
    }
}
