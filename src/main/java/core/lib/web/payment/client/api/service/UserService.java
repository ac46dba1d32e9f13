/*
 * Builds the query maps for the user calls and sends them through ApiClient. Register and login
 * share one map builder and one answer handler, UserCallback, which parses the answer as a JSON
 * object and rewrites a 403 refusal as the device-limit exception. sendSmsCode passes the raw text
 * straight to its callback without parsing it.
 */
package core.lib.web.payment.client.api.service;

import com.obmebex.gdx.event.object.UserLoginEvent;

import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Users at the payment server: SMS codes, register and login (answering the user with its session
 * token), and the user's info. A login refused for the device limit fails with
 * UserLoginEvent.DeviceLimitReachedException.
 */
public class UserService {

    public static final int STATUS_DEVICE_LIMIT = 403;

    private final ApiClient client;

    public UserService(ApiClient client) {
        this.client = client;
    }

    /**
     * The answer is the code sent, or a message saying why none was sent.
     */
    public void sendSmsCode(String phone, ApiCallback<String> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // No JsonCallback here: the callback gets the server's text unchanged.
        client.get("/payment/user/sms", params, callback);
    }

    public void register(String type, String account, String password, String code, String device,
                         ApiCallback<JSONObject> callback) {
        Map<String, String> params = account(type, account, password, device);
        // Register differs from login only by this key, the SMS code.
        params.put("code", code);
        client.get("/payment/user/register", params, new UserCallback(callback));
    }

    public void login(String type, String account, String password, String device, ApiCallback<JSONObject> callback) {
        client.get("/payment/user/login", account(type, account, password, device), new UserCallback(callback));
    }

    /**
     * A new map is built on each call, so register can add to it without touching another request.
     * The password travels as a query parameter like the other values.
     */
    private static Map<String, String> account(String type, String account, String password, String device) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("account", account);
        params.put("password", password);
        params.put("device", device);
        return params;
    }

    /**
     * Reuses JsonCallback's parsing and changes only how failures are reported.
     */
    static class UserCallback extends OrderService.JsonCallback<JSONObject> {
        UserCallback(ApiCallback<JSONObject> callback) {
            super(callback);
        }

        @Override
        JSONObject parse(String content) throws JSONException {
            return new JSONObject(content);
        }

        @Override
        public void onFailure(Throwable t) {
            // Only ApiClient's failures reach this method, because parse errors go straight to the
            // wrapped callback. Of these, only an ApiException with status 403 is rewritten,
            // keeping its message, e.g. "HTTP 403".
            if (t instanceof ApiClient.ApiException && ((ApiClient.ApiException) t).status == STATUS_DEVICE_LIMIT) {
                super.onFailure(new UserLoginEvent.DeviceLimitReachedException(t.getMessage()));
            } else {
                super.onFailure(t);
            }
        }
    }
}
