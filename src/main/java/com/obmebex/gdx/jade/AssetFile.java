package com.obmebex.gdx.jade;

/**
 * A file for the shared asset manager to load: its path and the class of asset it holds.
 */
public class AssetFile {
    public final String path;
    public final Class<?> type;

    public AssetFile(String path, Class<?> type) {
        this.path = path;
        this.type = type;
    }
}
