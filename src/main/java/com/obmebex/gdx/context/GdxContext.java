/*
 * A lazily created singleton that holds the shared asset manager. The manager is built on the
 * first request and then reused.
 */
package com.obmebex.gdx.context;

import com.obmebex.gdx.asset.SharedAssetManager;

/**
 * What all games of the program share.
 */
public class GdxContext {
    private static GdxContext instance;

    private SharedAssetManager sharedAssetManager;

    public static GdxContext getInstance() {
        if (instance == null) {
            instance = new GdxContext();
        }
        return instance;
    }

    /**
     * Once the manager is built, every caller gets that same instance.
     */
    public SharedAssetManager getSharedAssetManager() {
        if (sharedAssetManager == null) {
            sharedAssetManager = new SharedAssetManager();
        }
        return sharedAssetManager;
    }
}
