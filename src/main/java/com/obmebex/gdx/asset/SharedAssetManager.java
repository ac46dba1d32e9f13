package com.obmebex.gdx.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * The asset manager of the assets all games share, reading through {@link AssetFiles}.
 */
public class SharedAssetManager extends AssetManager {

    public SharedAssetManager() {
        super(new FileHandleResolver() {
            @Override
            public FileHandle resolve(String fileName) {
                return AssetFiles.getFileResolver().resolve(fileName);
            }
        });
    }
}
