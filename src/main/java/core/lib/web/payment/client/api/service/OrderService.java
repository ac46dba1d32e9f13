/*
 * Wraps the payment server's order and purchase calls. Each method builds a query map, calls
 * ApiClient.get and passes a JsonCallback subclass whose parse turns the answer text into a value.
 * JsonCallback is shared with UserService: it sends parse errors to the caller's onFailure, so the
 * caller sees either a value or a failure.
 */
package core.lib.web.payment.client.api.service;

import com.obmebex.ws.payment.data.v2_0.MiOrder;
import com.obmebex.ws.payment.data.v2_0.UserProductInfo;

import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders and purchases at the payment server.
 */
public class OrderService {

    private final ApiClient client;

    public OrderService(ApiClient client) {
        this.client = client;
    }

    /**
     * All five values go into the query. A null value is dropped by ApiClient.get rather than sent
     * empty.
     */
    public void createMiOrder(String userId, String productId, String appId, String moduleId, String channel,
                              final ApiCallback<MiOrder> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("product_id", productId);
        params.put("app_id", appId);
        params.put("module_id", moduleId);
        params.put("channel", channel);
        client.get("/payment/order/mi", params, new JsonCallback<MiOrder>(callback) {
            @Override
            MiOrder parse(String content) throws JSONException {
                JSONObject order = new JSONObject(content);
                // The answer must be a JSON object with cpOrderId, productCode and an integer
                // quantity. A missing key fails through JsonCallback.
                return new MiOrder(order.getString("cpOrderId"), order.getString("productCode"), order.getInt("quantity"));
            }
        });
    }

    /**
     * An order paid through Alipay ("alipay") or WeChat ("wechat", trade type "APP" or "NATIVE");
     * the answer holds order_id and token, and what the provider needs to show its payment.
     */
    public void createOrder(String provider, Map<String, String> params, final ApiCallback<JSONObject> callback) {
        // The provider is joined into the path without encoding, e.g. "wechat" gives
        // "/payment/order/wechat". The params map is passed on unchanged.
        client.get("/payment/order/" + provider, params, new JsonCallback<JSONObject>(callback) {
            @Override
            JSONObject parse(String content) throws JSONException {
                return new JSONObject(content);
            }
        });
    }

    public void getPurchases(String token, final ApiCallback<List<UserProductInfo>> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        client.get("/payment/purchases", params, new JsonCallback<List<UserProductInfo>>(callback) {
            @Override
            List<UserProductInfo> parse(String content) throws JSONException {
                // The answer must be a JSON array whose elements each have moduleId, productId and
                // a boolean isPurchased. An empty array gives an empty list.
                JSONArray array = new JSONArray(content);
                List<UserProductInfo> products = new ArrayList<UserProductInfo>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    UserProductInfo product = new UserProductInfo();
                    product.moduleId = item.getString("moduleId");
                    product.productId = item.getString("productId");
                    product.isPurchased = item.getBoolean("isPurchased");
                    // Entries keep the server's order, and duplicates are kept as sent.
                    products.add(product);
                }
                return products;
            }
        });
    }

    /**
     * Turns the server's text into a value; text that does not parse is a failure.
     */
    abstract static class JsonCallback<T> implements ApiCallback<String> {
        /**
         * The caller's callback, which receives the parsed value or any failure.
         */
        private final ApiCallback<T> callback;

        JsonCallback(ApiCallback<T> callback) {
            this.callback = callback;
        }

        /**
         * Runs on the thread that delivered the answer. It throws JSONException for text that does
         * not fit.
         */
        abstract T parse(String content) throws JSONException;

        @Override
        public void onSuccess(String content) {
            T value;
            try {
                // Only parse sits inside the try. callback.onSuccess is called after it, so a
                // JSONException thrown by the caller's own code is not reported as a second,
                // failed result.
                value = parse(content);
            } catch (JSONException e) {
                // Goes straight to the wrapped callback, bypassing this class's onFailure and any
                // override of it.
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }

        @Override
        public void onFailure(Throwable t) {
            // Network and HTTP failures pass through unchanged. UserCallback overrides this to
            // rewrite one status.
            callback.onFailure(t);
        }
    }
}
