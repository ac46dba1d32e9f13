package app.plugin;

import android.content.Context;

import com.obmebex.lib.gdx.core.SdkKeys;

import common.util.app.AppContext;

import java.io.File;

import okhttp3.Cache;

/**
 * Registers the plugins the program uses, where Plugins and PluginRegistry look them up. Called
 * once at start, before the game runs.
 */
public class DefaultPlugins {

	public static void register(Context context) {
		AppContext.set(context);
		PluginRegistry.storage = new KeyValueStore();
		PluginRegistry.register(ThreadPlugin.class, new ThreadExecutor());

		DefaultDownloadPlugin downloader = new DefaultDownloadPlugin();
		// The cache directory libGDX calls local on Android; the game need not run yet.
		downloader.setClient(new Cache(new File(context.getFilesDir(), DefaultDownloadPlugin.CACHE_DIR),
				DefaultDownloadPlugin.CACHE_SIZE));
		PluginRegistry.register(Downloader.class, downloader);

		PluginRegistry.register(PreloadPlugin.class, new DefaultPreloadPlugin());
		PluginRegistry.register(UsageStore.class, new DefaultUsagePlugin());
		PluginRegistry.register(AnalyticsTracker.class, new DefaultAnalyticsTracker(SdkKeys.analyticsId));
		PluginRegistry.register(StatsTracker.class, new DefaultStatsTracker(SdkKeys.analyticsId));
	}
}
