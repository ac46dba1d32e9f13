/*
 * A lifecycle plugin that preloads assets or downloads one file, reporting through a LoadCallback.
 */
package app.plugin;

import app.preload.LoadCallback;
import com.obmebex.gdx.jade.AssetFile;

/**
 * 预加载插件
 */
public interface PreloadPlugin extends PluginSupport {

	boolean isLoaded();

	void preload(String assetManifest, AssetFile[] assetFiles, boolean append, LoadCallback callback);

	void download(String url, String path, LoadCallback callback);
}
