package app.preload;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.obmebex.gdx.asset.SharedAssetManager;
import com.obmebex.gdx.context.GdxContext;
import com.obmebex.gdx.jade.AssetFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads through the program's shared asset manager, one step a frame on the libGDX thread.
 * A manifest is a text file, found as the shared asset manager finds its files, with one asset
 * file a line: "path,class", the class being the asset's full class name (for instance
 * "math/shared/egg.atlas,com.badlogic.gdx.graphics.g2d.TextureAtlas"); blank lines are skipped.
 */
public class DefaultAssetLoader implements AssetLoader {

    private static SharedAssetManager manager() {
        return GdxContext.getInstance().getSharedAssetManager();
    }

    private static List<AssetFile> read(FileHandle manifest) {
        List<AssetFile> files = new ArrayList<AssetFile>();
        for (String line : manifest.readString("UTF-8").split("\r?\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] parts = line.split(",");
            try {
                files.add(new AssetFile(parts[0].trim(), Class.forName(parts[1].trim())));
            } catch (ClassNotFoundException e) {
                throw new GdxRuntimeException("unknown asset class in " + manifest + ": " + line, e);
            }
        }
        return files;
    }

    @Override
    public boolean isManifestLoaded(String manifest) {
        FileHandle file = manager().getFileHandleResolver().resolve(manifest);
        return file.exists() && areFilesLoaded(read(file).toArray(new AssetFile[0]));
    }

    @Override
    public boolean areFilesLoaded(AssetFile[] files) {
        for (AssetFile file : files) {
            if (!manager().isLoaded(file.path, file.type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void load(String manifest, AssetFile[] files, final LoadCallback callback) {
        final SharedAssetManager manager = manager();
        final List<AssetFile> all = new ArrayList<AssetFile>();
        if (manifest != null) {
            try {
                all.addAll(read(manager.getFileHandleResolver().resolve(manifest)));
            } catch (GdxRuntimeException e) {
                callback.onFailure(manifest);
                return;
            }
        }
        if (files != null) {
            Collections.addAll(all, files);
        }
        for (AssetFile file : all) {
            manager.load(file.path, file.type);
        }
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    manager.update();
                } catch (GdxRuntimeException e) {
                    // The manager drops a file that fails: it is then neither loaded nor queued.
                    for (AssetFile file : all) {
                        if (!manager.contains(file.path)) {
                            callback.onFailure(file.path);
                            return;
                        }
                    }
                }
                if (areFilesLoaded(all.toArray(new AssetFile[0]))) {
                    callback.onSuccess();
                } else {
                    callback.onProgress(manager.getProgress());
                    Gdx.app.postRunnable(this);
                }
            }
        });
    }
}
