package com.obmebex.lib.gdx.core;

/**
 * Keys of the outside SDKs, copied in by the application's initKeys().
 */
public final class SdkKeys {
    public static String analyticsId;
    public static String pushAppKeyPrimary;
    public static String pushAppKeySecondary;
    public static String adsAppKey;

    private SdkKeys() {
    }
}
