/*
 * Drives the registered preload plugin under Robolectric with a stub libGDX host. Files are copied
 * from the project's shared assets into a temp dir, and a manifest names the atlas. Preload is
 * then called three times: fresh, already loaded, and with a missing file, with each callback
 * result collected in a list. A second test checks the failure reported when no libGDX application
 * exists.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.preload.LoadCallback;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.obmebex.gdx.asset.AssetFiles;
import com.obmebex.gdx.asset.SharedAssetManager;
import com.obmebex.gdx.context.GdxContext;
import com.obmebex.gdx.jade.AssetFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.gdx.GdxHost;

/** Preloading through the registered preload plugin into the shared asset manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultPreloadPluginTest {
    /**
     * Synchronized because the test thread polls the list's size while callbacks add to it.
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Progress is ignored; only end results are recorded, as "success" or "failure " followed by
     * the error text.
     */
    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onProgress(float progress) {
        }

        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure(String error) {
            results.add("failure " + error);
        }
    };

    /**
     * Runs frames until the callback has the given number of results. Textures are read on the
     * asset manager's own thread, so the frames wait for it a little, 10 seconds at most.
     */
    private void await(GdxHost host, int size) throws InterruptedException {
        for (int i = 0; i < 2000 && results.size() < size; i++) {
            // Each step runs one frame, which lets the plugin check the asset manager and report
            // results.
            host.step(1);
            Thread.sleep(5);
        }
    }

    @Test
    public void loadsOnceAndFailsOnAMissingFile() throws Exception {
        Path dir = Files.createTempDirectory("preload");
        // egg.png is the atlas's page image and is not listed anywhere; it is loaded as the
        // atlas's dependency, as a later assert checks. fairy.png is loaded directly as a texture.
        for (String name : new String[] {"egg.atlas", "egg.png", "fairy.png"}) {
            Files.copy(Paths.get("../assets/math/shared", name), dir.resolve(name));
        }
        // A manifest line is an absolute path, a comma, a class name and a newline. This manifest
        // has one entry, the atlas.
        Files.write(dir.resolve("manifest.txt"), (dir.resolve("egg.atlas") + "," + TextureAtlas.class.getName() + "\n").getBytes("UTF-8"));
        // Saves the global resolver so finally can restore it for later tests.
        FileHandleResolver resolver = AssetFiles.getFileResolver();
        // An absolute resolver is needed because the manifest and AssetFile paths are absolute
        // temp-dir paths.
        AssetFiles.setFileResolver(new AbsoluteFileHandleResolver());
        DefaultPlugins.register(RuntimeEnvironment.getApplication());
        GdxHost host = new GdxHost(new ApplicationAdapter() { });
        try {
            host.step(1);
            String manifest = dir.resolve("manifest.txt").toString();
            AssetFile[] files = {new AssetFile(dir.resolve("fairy.png").toString(), Texture.class)};
            Plugins.plugin().preload(manifest, files, false, callback);
            await(host, 1);
            SharedAssetManager manager = GdxContext.getInstance().getSharedAssetManager();
            assertEquals("[success]", results.toString());
            assertTrue(manager.isLoaded(dir.resolve("egg.atlas").toString(), TextureAtlas.class));
            // Loaded through the atlas, not through the manifest or the file list.
            assertTrue(manager.isLoaded(dir.resolve("egg.png").toString(), Texture.class));
            assertTrue(manager.isLoaded(files[0].path, Texture.class));

            // Already loaded: success at once, no frame needed.
            Plugins.plugin().preload(manifest, files, false, callback);
            assertEquals("[success, success]", results.toString());

            String missing = dir.resolve("missing.png").toString();
            // With a null manifest, only the given file list is loaded.
            Plugins.plugin().preload(null, new AssetFile[] {new AssetFile(missing, Texture.class)}, false, callback);
            await(host, 3);
            // The failure text is the missing file's path.
            assertEquals("[success, success, failure " + missing + "]", results.toString());
        } finally {
            // Shuts down the host and restores the resolver even when an assert fails.
            host.shutdown();
            AssetFiles.setFileResolver(resolver);
        }
    }

    @Test
    public void failsWithoutLibGdx() {
        // Gdx.app is a shared static, so it is saved here and put back before asserting.
        Application app = Gdx.app;
        Gdx.app = null;
        DefaultPlugins.register(RuntimeEnvironment.getApplication());
        // The failure is recorded during this call, with no frame run, so the assert right after
        // sees it.
        Plugins.plugin().preload("manifest.txt", null, false, callback);
        Gdx.app = app;
        assertEquals("[failure no gdx environment]", results.toString());
    }
}
