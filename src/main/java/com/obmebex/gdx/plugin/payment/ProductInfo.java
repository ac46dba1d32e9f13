package com.obmebex.gdx.plugin.payment;

/**
 * A product for sale in one currency.
 */
public class ProductInfo {
}
