package com.obmebex.lib.gdx.core;

/**
 * Settings of the app framework: the payment server and how the splash shows. The server is read
 * from the system property "lms.serverUrl" when set.
 */
public final class CoreConfig {
    public static String serverUrl = System.getProperty("lms.serverUrl", "http://127.0.0.1:8080");

    /** 0: the splash image shows for {@link #splashSeconds}, then the next game. */
    public static int splashMode = 0;

    public static float splashSeconds = 2f;

    private CoreConfig() {
    }
}
