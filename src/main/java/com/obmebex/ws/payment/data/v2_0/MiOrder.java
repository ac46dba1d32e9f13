package com.obmebex.ws.payment.data.v2_0;

import com.obmebex.gdx.proguard.Keep;

/**
 * An order made by the payment server for a MiPay purchase.
 */
public class MiOrder implements Keep {

    private final String cpOrderId;
    private final String productCode;
    private final int quantity;

    public MiOrder(String cpOrderId, String productCode, int quantity) {
        this.cpOrderId = cpOrderId;
        this.productCode = productCode;
        this.quantity = quantity;
    }

    /** @return the order's id at the payment server (the game's order id for Xiaomi) */
    public String a() {
        return cpOrderId;
    }

    /** @return the product bought */
    public String c() {
        return productCode;
    }

    /** @return how many */
    public int d() {
        return quantity;
    }
}
