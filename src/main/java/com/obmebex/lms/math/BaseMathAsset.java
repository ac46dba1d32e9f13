package com.obmebex.lms.math;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.o.g.e_2;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lib.gdx.core.rad.RadAsset;

import engine.gdx.core.asset.AssetSettings;
import engine.gdx.core.audio.AudioFile;
import engine.gdx.core.i18n.LanguageSettings;

public class BaseMathAsset extends RadAsset {

	static {
		// Runs once when the class is first loaded, so the resolver is in place before any
		// BaseMathAsset is constructed.
		AssetSettings.setFileResolver(new e_2() {

            @Override
            public com.badlogic.gdx.r.a a(String fileName) {
                return Gdx.files.c(fileName);
            }
        });
	}

	public BaseMathAsset(JadeGame<?, ?> game) {
		super(game, BaseMathAsset.getAssetFileType());
	}
	

	/**
	 * Passed to the super constructor, so every math asset resolves from Local storage.
	 */
	public static Files.FileType getAssetFileType() {
		return Files.FileType.Local;
	}

	/**
	 * Uses the variant prefixed with the current language, falling back to the plain name.
	 */
	public AudioFile loadLocalizedTexture(String name) {
		// If the language is "en", the name "v_one" is first looked up as "en_v_one"; the plain
		// name is used only when that file does not exist.
		AudioFile asset = findAudio(LanguageSettings.getLanguage() + "_" + name);
		if (!asset.exists()) {
			asset = findAudio(name);
		}
		return asset;
	}


    /**
     * 获取指令文件, voice/instruction/{$部分文件名}.ogg
     */
    public AudioFile loadVoiceInstruction(String name) {
        return loadAudioFile("voice/instruction/" + name + ".ogg");
    }
}
