package app.plugin;

import app.preload.LoadCallback;

/**
 * 预加载插件
 */
public interface PreloadPlugin extends PluginSupport {

	boolean isLoaded();

	void download(String url, String path, LoadCallback callback);
}
