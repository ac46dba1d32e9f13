/*
 * Keeps the set of products the logged-in user has bought, filled by refresh from
 * OrderService.getPurchases with the account's token. Each bought product is stored under the key
 * moduleId + "/" + productId, the same key isPurchased builds. The whole set is swapped in under
 * the object's lock, so a reader sees either the old set or the new one. purchase passes straight
 * to PaymentManager.
 */
package core.lib.app.plugin;

import com.obmebex.gdx.event.object.UpdateEvent;
import com.obmebex.lib.payment.PaymentManager;
import com.obmebex.ws.payment.data.v2_0.UserProductInfo;

import app.engine.core.plugin.Services;
import core.lib.app.callback.ActionCallback;
import core.lib.web.payment.client.api.ApiCallback;
import core.lib.web.payment.client.api.service.OrderService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The logged-in user's purchases as the payment server lists them. Each refresh posts
 * UpdateEvent, so what shows them is brought up to date.
 */
public class PurchaseModule implements PurchaseStore {

    private final OrderService orders;
    private final UserAccountModule account;
    private Set<String> purchased = new HashSet<String>();

    public PurchaseModule(OrderService orders, UserAccountModule account) {
        this.orders = orders;
        this.account = account;
    }

    @Override
    public void refresh(final ActionCallback callback) {
        // Without a login no request is made, and the callback fails at once.
        if (!account.isLoggedIn()) {
            callback.onFailure(new IllegalStateException("not logged in"));
            return;
        }
        orders.getPurchases(account.getToken(), new ApiCallback<List<UserProductInfo>>() {
            @Override
            public void onSuccess(List<UserProductInfo> products) {
                // The new set is built locally first, and only products flagged isPurchased go in;
                // for example, module "m1" with product "p2" becomes "m1/p2".
                Set<String> bought = new HashSet<String>();
                for (UserProductInfo product : products) {
                    if (product.isPurchased) {
                        bought.add(product.moduleId + "/" + product.productId);
                    }
                }
                synchronized (PurchaseModule.this) {
                    purchased = bought;
                }
                // The event is posted after the swap, so anything that calls isPurchased in
                // response sees the new set; the caller's onSuccess follows.
                Services.events.post(new UpdateEvent());
                callback.onSuccess();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the previous set is kept unchanged.
                callback.onFailure(t);
            }
        });
    }

    @Override
    public synchronized boolean isPurchased(String moduleId, String productId) {
        return purchased.contains(moduleId + "/" + productId);
    }

    @Override
    public void purchase() {
        PaymentManager.getInstance().purchase();
    }
}
