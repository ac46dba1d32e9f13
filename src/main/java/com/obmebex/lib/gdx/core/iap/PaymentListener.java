package com.obmebex.lib.gdx.core.iap;

/**
 * Told by a unit when it is tapped but cannot be played yet.
 */
public interface PaymentListener {

    /**
     * The unit is not bought: its purchase should start.
     */
    void onPurchase(IapUnit unit);

    /**
     * The unit is bought but not downloaded: its download should start.
     */
    void onDownload(IapUnit unit);
}
