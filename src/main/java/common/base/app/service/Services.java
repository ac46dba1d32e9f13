package common.base.app.service;

import com.obmebex.lib.payment.PaymentManager;

import app.plugin.Downloader;
import app.plugin.Plugins;
import common.base.app.task.AsyncCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment services of the Android side: whether they are set up, and the order checks that
 * run off the UI thread.
 */
public class Services {

    public static final Status status = new Status();

    public static final PaymentService paymentService = new PaymentService();

    public static class Status {

        private volatile boolean ready;

        /**
         * @return whether a payment has been set up (PaymentManager.addPayment)
         */
        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }

    public static class PaymentService {

        public void runAsync(final AsyncCallback callback) {
            Plugins.usage().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onComplete();
                    } catch (RuntimeException e) {
                        callback.onError(e);
                    }
                }
            });
        }

        /**
         * Asks the payment server whether the order is paid; blocks until it answers.
         */
        public boolean verifyOrder(String orderId, String token) {
            String url = PaymentManager.getInstance().getVerifyUrl() + "?order_id=" + orderId + "&token=" + token;
            try {
                Downloader.Response response = Plugins.downloader().get(url);
                if (!response.isSuccess()) {
                    throw new IllegalStateException("verify failed: HTTP " + response.getCode());
                }
                return new JSONObject(response.getText()).getBoolean("paid");
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
