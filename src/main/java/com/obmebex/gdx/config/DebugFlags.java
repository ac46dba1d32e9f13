package com.obmebex.gdx.config;

/**
 * Debug switches of the framework; all off in a normal run.
 */
public final class DebugFlags {
    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static boolean VERBOSE = false;
    public static boolean logEnabled = false;
    public static boolean logPreload = false;
    public static boolean logAssetManifest = false;
    public static boolean logDrawLayers = false;

    private DebugFlags() {
    }
}
