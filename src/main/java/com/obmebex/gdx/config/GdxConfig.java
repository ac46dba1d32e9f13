package com.obmebex.gdx.config;

/**
 * Settings of the game framework: the design size of a world, the app's name and platform.
 */
public final class GdxConfig {
    public static int width = 1200;
    public static int height = 800;
    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static String appName;
    public static String platform = "android";

    private GdxConfig() {
    }
}
