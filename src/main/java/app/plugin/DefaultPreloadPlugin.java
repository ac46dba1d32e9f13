/*
 * Preloads asset manifests and asset files through a replaceable AssetLoader, downloads single
 * files through the shared FileDownloader, and reports the outcome to a LoadCallback. preload
 * fails first when there is no libGDX application. It then succeeds at once if everything asked
 * for is already loaded, and otherwise hands the work to the loader, passing on success and
 * failure but only logging progress. The lifecycle hooks do nothing.
 */
package app.plugin;

import app.net.download.FileDownloadListener;
import app.net.download.FileDownloader;
import app.preload.AssetLoader;
import app.preload.DefaultAssetLoader;
import app.preload.LoadCallback;
import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.jade.AssetFile;
import com.obmebex.gdx.jade.JadeGame;

/**
 * 默认的预加载插件
 *
 *
 */
public class DefaultPreloadPlugin implements PreloadPlugin {

	static final String TAG = "DefaultPreloadPlugin";

	/**
	 * Starts as a DefaultAssetLoader; setLoader replaces it, and isLoaded checks whether it has
	 * been replaced.
	 */
	private AssetLoader loader;

	public DefaultPreloadPlugin() {
		this.loader = new DefaultAssetLoader();
	}

	@Override
	public boolean isLoaded() {
		// Returns true only after setLoader has installed a loader that is neither a
		// DefaultAssetLoader nor a subclass of one; the assets themselves are not examined.
		return !(this.loader instanceof DefaultAssetLoader);
	}

	@Override
	public void preload(
			final String assetManifest,
			final AssetFile[] assetFiles,
			final boolean append,
			final LoadCallback callback) {
		// 设备不支持libgdx
		if (Gdx.app == null) {
			if (callback != null) {
				callback.onFailure("no gdx environment");
			}
			return;
		}

		// A null manifest or a null file array counts as already loaded, so when both are null the
		// callback gets success without the loader being called.
		if ((assetManifest == null || this.loader.isManifestLoaded(assetManifest)) &&
				(assetFiles == null || this.loader.areFilesLoaded(assetFiles))) {
			if (DebugFlags.logPreload) {
				Gdx.app.log(TAG, "asset manifest and asset files are already preloaded"
						+ ", asset manifest:" + assetManifest + ", asset files:" + assetFiles);
			}

			if (callback != null) {
				callback.onSuccess();
			}
			return;
		}

		if (DebugFlags.logAssetManifest) {
			Gdx.app.log(TAG, "preload asset manifest, path:" + assetManifest);
		}

		this.loader.load(assetManifest, assetFiles, new LoadCallback() {

			@Override
			public void onProgress(float progress) {
				if (DebugFlags.logPreload) {
					// Progress arrives as a fraction, so 0.42 is logged as 42.0; it is not passed
					// to the caller's callback.
					Gdx.app.log(TAG, "preload progress, progress:" + progress * 100);
				}
			}

			@Override
			public void onSuccess() {
				if (DebugFlags.logPreload) {
					Gdx.app.log(TAG, "preload progress, progress: 100");
					Gdx.app.log(TAG, "preload success");
				}

				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onFailure(String error) {
				if (DebugFlags.logPreload) {
					// The error string comes from the loader and is passed on unchanged.
					Gdx.app.log(TAG, "preload failure, path:" + error);
				}

				if (callback != null) {
					callback.onFailure(error);
				}
			}
		});
	}

	@Override
	public void download(
			final String url,
			final String path,
			final LoadCallback callback) {
		FileDownloader.getInstance().download(url, path, new FileDownloadListener() {

			@Override
			public void onComplete(String url) {
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onCancel(String url) {
				if (callback != null) {
					// A cancelled download is reported as a failure, with the local path as the
					// message rather than the URL.
					callback.onFailure(path);
				}
			}

			@Override
			public void onError(String url, Throwable error) {
				if (callback != null) {
					// Errors are reported the same way, and the Throwable is dropped.
					callback.onFailure(path);
				}
			}

			@Override
			public void onProgress(String url, long totalBytes, long receivedBytes) {
				if (callback != null) {
					// Float division gives the fraction received: 512 of 2048 bytes reports 0.25.
					callback.onProgress((float) receivedBytes / totalBytes);
				}
			}
		});
	}

	@Override
	public void onCreate(JadeGame game) {

	}

	@Override
	public void onResume(JadeGame game) {

	}

	@Override
	public void onDispose(JadeGame game) {

	}

	/**
	 * @param loader
	 *            资源加载器
	 */
	public void setLoader(AssetLoader loader) {
		// Installing any loader whose class is not DefaultAssetLoader makes isLoaded return true
		// from then on.
		this.loader = loader;
	}
}
