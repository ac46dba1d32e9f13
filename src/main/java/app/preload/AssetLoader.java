package app.preload;

import com.obmebex.gdx.jade.AssetFile;

/**
 * Loads asset files, listed one by one or in a manifest file, and tells which are loaded.
 */
public interface AssetLoader {

    boolean isManifestLoaded(String manifest);

    boolean areFilesLoaded(AssetFile[] files);

    void load(String manifest, AssetFile[] files, LoadCallback callback);
}
