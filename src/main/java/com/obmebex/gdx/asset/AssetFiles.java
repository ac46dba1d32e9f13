/*
 * Holds one replaceable file resolver that SharedAssetManager reads on every lookup; it starts as
 * a resolver of internal paths. Creating handles and checking whether a file exists go straight to
 * the libGDX file system.
 */
package com.obmebex.gdx.asset;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Where the shared asset manager finds its files.
 */
public final class AssetFiles {
    /**
     * The field is static and can be changed, and the manager reads it on each resolve, so a
     * resolver set later applies to every lookup after that.
     */
    private static FileHandleResolver resolver = new InternalFileHandleResolver();

    private AssetFiles() {
    }

    public static void setFileResolver(FileHandleResolver fileResolver) {
        resolver = fileResolver;
    }

    public static FileHandleResolver getFileResolver() {
        return resolver;
    }

    public static FileHandle getHandle(String path, Files.FileType type) {
        return Gdx.files.getFileHandle(path, type);
    }

    public static boolean exists(FileHandle file) {
        return file.exists();
    }
}
