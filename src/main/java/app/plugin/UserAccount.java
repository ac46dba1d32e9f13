/*
 * Contract for an account service: log in or register with a type, account and password, query the
 * current user, and notify result callbacks and one change listener.
 */
package app.plugin;

import com.obmebex.ws.payment.data.v2_0.AccountInfo;
import com.obmebex.ws.payment.data.v2_0.UserInfo;

/**
 * 用户账号服务
 *
 *
 */
public interface UserAccount extends app.event.Listenable {

    /**
     * Interface fields are implicitly public static final; DEFAULT_USER is built with this id.
     */
    int DEFAULT_USER_ID = 1;

    /**
     * A single shared UserInfo, created once when the interface is initialized, from
     * DEFAULT_USER_ID and a fixed AccountInfo.
     */
    UserInfo DEFAULT_USER = new UserInfo(DEFAULT_USER_ID, new AccountInfo("tel", "0"));

    void addListener(ResultCallback callback);

    @Override
    void setListener(app.event.ChangeListener listener);

    void login(String type, String account, String password, UserInfoCallback callback);

    void register(String type, String account, String password, String code, UserInfoCallback callback);

    boolean isLoggedIn();

    UserInfo getUser();

    int getUserId();

    interface ResultCallback {
        void onSuccess();

        void onFailure(Throwable error);
    }

    interface UserInfoCallback {
        void onUser(UserInfo user);

        void onFailure(Throwable error);
    }
}
