package com.obmebex.lib.gdx.core.iap;

import com.obmebex.lib.gdx.core.bundle.BundleManager;

import app.common.core.plugin.AppPlugins;

/**
 * One purchasable, downloadable unit of an app (a lesson): a product type (bundle) and the unit's
 * code in it. A tap enters the unit when it can be played, else starts its purchase or download.
 */
public abstract class IapUnit {

    private final String appName;
    private final String productType;
    private final String unitCode;
    private final PaymentListener listener;

    public IapUnit(String appName, String productType, String unitCode, PaymentListener listener) {
        this.appName = appName;
        this.productType = productType;
        this.unitCode = unitCode;
        this.listener = listener;
    }

    /**
     * Called when the unit is entered.
     *
     * @param packageCode the bundle the unit belongs to
     */
    public abstract void onEnter(String unitCode, String packageCode);

    public void handleClick() {
        if (isAvailable()) {
            onEnter(unitCode, productType);
        } else if (!isPaid()) {
            listener.onPurchase(this);
        } else {
            listener.onDownload(this);
        }
    }

    public boolean isAvailable() {
        return bundles().isAvailable(productType, unitCode);
    }

    public boolean isPaid() {
        return bundles().isEnabled(productType);
    }

    private BundleManager bundles() {
        return new BundleManager(AppPlugins.preferences.get(appName));
    }

    public String getProductType() {
        return productType;
    }

    public String getUnitCode() {
        return unitCode;
    }
}
