package app.engine.core.plugin;

import com.badlogic.gdx.Gdx;

import common.util.app.AppContext;

import java.io.File;

/**
 * The downloadable resources of one module: their address on the CDN and their local directory.
 */
public class ModuleResource {

    private final String name;
    private final String url;

    public ModuleResource(String name, String cdnUrl) {
        this.name = name;
        this.url = cdnUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * @param path a file's path under the CDN root, e.g. "v1/math/bundle/5.zip"
     */
    public String getUrl(String path) {
        return url + "/" + path;
    }

    /**
     * Installed files of the module live here, in the game's local storage (on Android the app's
     * files directory, also before the game runs).
     */
    public File getDirectory() {
        if (Gdx.files != null) {
            return Gdx.files.local(name).file();
        }
        return new File(AppContext.get().getFilesDir(), name);
    }
}
