package core.lib.app.plugin;

import core.lib.app.callback.ActionCallback;

/**
 * The user's purchases as the payment server knows them.
 */
public interface PurchaseStore {

    /**
     * Reads the purchases from the server again.
     */
    void refresh(ActionCallback callback);

    boolean isPurchased(String moduleId, String productId);

    /**
     * Starts buying the product set up for this app (login first, then the pay page).
     */
    void purchase();
}
