/*
 * Asset loader for the math app that picks its file source from StorageSettings and adds
 * instruction-voice loading. The static block routes External paths to external storage or to the
 * configured storage path.
 */
package com.obmebex.lms.math;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.obmebex.gdx.asset.AssetFiles;
import com.obmebex.gdx.audio.MusicAudio;
import com.obmebex.gdx.game.GameBase;
import com.obmebex.gdx.locale.LocaleManager;
import com.obmebex.gdx.rad.RadAsset;

public class BaseAsset extends RadAsset {

	/**
	 * Any non-empty storage path gives External; with an empty path, useLocalStorage true gives
	 * Local and false gives Internal.
	 */
	public static Files.FileType getFileType() {
		// 未设置存储路径时使用 Local 或 Internal，否则使用 External
		return StorageSettings.useLocalStorage
				? StorageSettings.storagePath.isEmpty() ? Files.FileType.Local : Files.FileType.External
				: StorageSettings.storagePath.isEmpty() ? Files.FileType.Internal : Files.FileType.External;
	}

	static {
		// External 文件解析：未设置存储路径时使用 external，否则使用存储路径下的绝对路径
		AssetFiles.setExternalResolver(new FileHandleResolver() {
			@Override
			public FileHandle resolve(String fileName) {
				if (StorageSettings.storagePath.isEmpty()) {
					return Gdx.files.external(fileName);
				} else {
					// A slash is added only when missing: /data/app and /data/app/ both resolve
					// a.ogg to /data/app/a.ogg.
					return Gdx.files.absolute(StorageSettings.storagePath
							+ (StorageSettings.storagePath.endsWith("/") ? "" : "/")
							+ fileName);
				}
			}
		});
	}

	public BaseAsset(GameBase<?, ?> game) {
		super(game, getFileType());
	}

	public MusicAudio loadInstruction(String name) {
		return getMusicByPath("voice/instruction/" + name + ".ogg");
	}

	/**
	 * Tries the locale-prefixed name first, such as en_hello for hello, and falls back to the
	 * plain name if that asset is absent.
	 */
	public MusicAudio loadLocalizedInstruction(String name) {
		MusicAudio audiox = getMusicAsset(LocaleManager.getLocale() + "_"
				+ name);
		if (audiox.exists()) {
			return audiox;
		} else {
			return getMusicAsset(name);
		}
	}
}
