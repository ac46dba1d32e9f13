/*
 * Keeps the payment-server session for the app. The constructor restores the last user and token
 * from storage. Login and register send the account plus a stable device id through UserService,
 * with an answer handler built by session that parses the answer, stores its raw text and notifies
 * the single change listener. The user and token fields are read and written under the object's
 * lock, because answers arrive on a network thread. Logging out clears both fields and the stored
 * entry, and getUser falls back to DEFAULT_USER while nobody is logged in.
 */
package core.lib.app.plugin;

import com.obmebex.ws.payment.data.v2_0.AccountInfo;
import com.obmebex.ws.payment.data.v2_0.UserInfo;

import app.event.ChangeListener;
import app.plugin.UserAccount;
import app.storage.local.LocalStore;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.UserService;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's account at the payment server: logged in (with a session token) or the guest
 * DEFAULT_USER. The user and token are kept in storage, so a restart stays logged in; the device
 * id sent with each login is made once and kept too.
 */
public class UserAccountModule implements UserAccount {

    private final UserService service;
    /**
     * This store holds two keys: "user", the last session answer as JSON text, and "device", the
     * generated id. Logging out removes only "user", so the device id survives.
     */
    private final LocalStore store = new LocalStore("user");
    private UserInfo user;
    private String token;
    private ChangeListener listener;

    public UserAccountModule(UserService service) {
        this.service = service;
        // Stored text that no longer parses, or that lacks a field setUser reads, is removed, so
        // the next start begins logged out instead of failing again.
        String saved = store.get("user", String.class);
        if (saved != null) {
            try {
                setUser(new JSONObject(saved));
            } catch (JSONException e) {
                store.remove("user");
            }
        }
    }

    /**
     * Made on first use and then reused, so every login and register from this install sends the
     * same id.
     */
    private String device() {
        String device = store.get("device", String.class);
        if (device == null) {
            device = UUID.randomUUID().toString();
            store.put("device", device);
        }
        return device;
    }

    /**
     * Expects "accounts" (an array of objects with "type" and "id"), "userId", "displayName",
     * "coin" and "token". Any missing key throws JSONException.
     */
    private synchronized UserInfo setUser(JSONObject json) throws JSONException {
        JSONArray accounts = json.getJSONArray("accounts");
        AccountInfo[] infos = new AccountInfo[accounts.length()];
        for (int i = 0; i < infos.length; i++) {
            JSONObject account = accounts.getJSONObject(i);
            infos[i] = new AccountInfo(account.getString("type"), account.getString("id"));
        }
        user = new UserInfo(json.getInt("userId"), infos);
        user.setDisplayName(json.getString("displayName"));
        user.setCoin(json.getInt("coin"));
        token = json.getString("token");
        return user;
    }

    /**
     * Wraps a UserInfoCallback so that a parsed session is stored and announced before the caller
     * hears of it. A malformed answer goes to onFailure like a network error, and nothing is
     * stored.
     */
    private ApiCallback<JSONObject> session(final UserInfoCallback callback) {
        return new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                UserInfo info;
                try {
                    info = setUser(json);
                } catch (JSONException e) {
                    onFailure(e);
                    return;
                }
                // The raw answer is kept rather than the UserInfo, so the constructor can rebuild
                // the same state with setUser on the next start.
                store.put("user", json.toString());
                if (listener != null) {
                    listener.onChanged();
                }
                callback.onUser(info);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        };
    }

    /**
     * Logs the current user out, forgetting the stored user and token, then tells the callback.
     */
    @Override
    public void addListener(final ResultCallback callback) {
        // Both fields are cleared under the lock, so isLoggedIn and getToken on another thread
        // never see one cleared without the other.
        synchronized (this) {
            user = null;
            token = null;
        }
        store.remove("user");
        if (listener != null) {
            listener.onChanged();
        }
        callback.onSuccess();
    }

    @Override
    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void login(String type, String account, String password, UserInfoCallback callback) {
        service.login(type, account, password, device(), session(callback));
    }

    @Override
    public void register(String type, String account, String password, String code, UserInfoCallback callback) {
        service.register(type, account, password, code, device(), session(callback));
    }

    @Override
    public synchronized boolean isLoggedIn() {
        // Logged in means a token exists. A guest with no restored or new session gets false.
        return token != null;
    }

    @Override
    public synchronized UserInfo getUser() {
        // Never returns null, so getUserId below gives DEFAULT_USER's id while logged out.
        return user == null ? DEFAULT_USER : user;
    }

    @Override
    public int getUserId() {
        return getUser().getUserId();
    }

    public synchronized String getToken() {
        return token;
    }
}
