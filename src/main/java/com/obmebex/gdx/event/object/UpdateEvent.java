package com.obmebex.gdx.event.object;

/**
 * Purchases changed (a purchase went through or the purchase list was refreshed).
 */
public class UpdateEvent {
}
