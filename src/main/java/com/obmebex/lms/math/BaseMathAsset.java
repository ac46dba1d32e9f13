/*
 * Supplies assets for the math games. The static block makes AssetFiles resolve file names against
 * external storage, and the constructor passes the local file type to RadAsset. Two helpers build
 * music asset names: one prefers a language-prefixed variant, the other maps a short name into the
 * voice instruction folder.
 */
package com.obmebex.lms.math;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.rad.RadAsset;

import com.obmebex.gdx.asset.AssetFiles;
import com.obmebex.gdx.audio.MusicAudio;
import com.obmebex.gdx.locale.LocaleManager;

public class BaseMathAsset extends RadAsset {

	static {
		AssetFiles.setFileResolver(new FileHandleResolver() {

            @Override
            public com.badlogic.gdx.files.FileHandle resolve(String fileName) {
                return Gdx.files.external(fileName);
            }
        });
	}

	public BaseMathAsset(JadeGame<?, ?> game) {
		super(game, BaseMathAsset.getAssetFileType());
	}
	

	public static Files.FileType getAssetFileType() {
		return Files.FileType.Local;
	}

	/**
	 * Uses the variant prefixed with the current language, falling back to the plain name.
	 */
	public MusicAudio loadLocalizedTexture(String name) {
		// For example, if the language is "en" and the name is "v_count", it tries "en_v_count"
		// first and falls back to "v_count" only if that asset does not exist.
		MusicAudio asset = getMusicAsset(LocaleManager.getLanguage() + "_" + name);
		if (!asset.exists()) {
			asset = getMusicAsset(name);
		}
		return asset;
	}


    /**
     * 获取指令文件, voice/instruction/{$部分文件名}.ogg
     */
    public MusicAudio loadVoiceInstruction(String name) {
        return getMusicByPath("voice/instruction/" + name + ".ogg");
    }
}
