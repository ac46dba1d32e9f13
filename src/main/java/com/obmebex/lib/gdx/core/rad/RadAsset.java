package com.obmebex.lib.gdx.core.rad;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.utils.I18NBundle;
import com.obmebex.gdx.asset.AssetFiles;
import com.obmebex.gdx.asset.SharedAssetManager;
import com.obmebex.gdx.audio.MusicAudio;
import com.obmebex.gdx.audio.SoundAudio;
import com.obmebex.gdx.context.GdxContext;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.gdx.locale.LocaleManager;
import com.obmebex.gdx.locale.LocaleText;

import java.util.Locale;

public class RadAsset extends JadeAsset {

	/** 特效文件路径，默认为 effect */
	private String effectDir = "effect";

	/** 语音文件路径，默认为 voice */
	private String voiceDir = "voice";

	/** 国际化语言文件路径 */
	private String bundlePath = "i18n/bundle";

	/** 国际化文件读取 */
	private I18NBundle bundle;

	public RadAsset(JadeGame<?, ?> game, Files.FileType fileType) {
		super(game, fileType);

		// The bundle loads once, here, from the default bundlePath; calling setBundlePath later
		// does not reload it.
		initBundle();
	}

	private void initBundle() {
		// 指定默认的语言
		getLocaleSettings().setLocale(LocaleManager.getLocale());

		// 获取默认文件（国际化语言按 key 获取文字）
		if (bundle == null && GdxContext.getInstance() != null
				&& AssetFiles.exists(AssetFiles.getHandle(bundlePath, Files.FileType.Internal))) {
			SharedAssetManager sharedAssets = GdxContext.getInstance().getSharedAssetManager();
			sharedAssets.load(bundlePath, I18NBundle.class,
					new I18NBundleLoader.I18NBundleParameter(LocaleManager.getLocale()));
			// This blocks until loading is done, so the get on the next line can return the
			// bundle.
			sharedAssets.finishLoading();

			this.bundle = (I18NBundle) sharedAssets.get(bundlePath);
		}
	}

	/** 获取音效文件路径 */
	public String getEffectDir() {
		return effectDir;
	}

	/** 修改音效文件路径 */
	public void setEffectDir(String effectDir) {
		this.effectDir = effectDir;
	}

	/** 获取语音文件路径 */
	public String getVoiceDir() {
		return voiceDir;
	}

	/** 修改语音文件路径 */
	public void setVoiceDir(String voiceDir) {
		this.voiceDir = voiceDir;
	}

	/** 获取国际化语言文件路径 */
	public String getBundlePath() {
		return bundlePath;
	}

	/** 修改国际化语言文件路径 */
	public void setBundlePath(String bundlePath) {
		this.bundlePath = bundlePath;
	}

	/**
	 * 加载音乐素材
	 * <p>
	 * 默认文件路径为 effect/<name>.ogg
	 * @param name 音乐文件名（无后缀）
	 * @return 音乐
	 */
	public MusicAudio loadMusic(String name) {
		// Music is read from effectDir, the same folder as sounds; "click" gives
		// "effect/click.ogg".
		MusicAudio audiox = getMusicByPath(effectDir + "/" + name
				+ ".ogg");
		return audiox;
	}

	/**
	 * 加载音效素材
	 * <p>
	 * 默认文件路径为 effect/<name>.ogg
	 * @param name 音效文件名（无后缀）
	 * @return 音效
	 */
	public SoundAudio loadSound(String name) {
		SoundAudio audiox = getSoundByPath(effectDir + "/" + name
				+ ".ogg");
		return audiox;
	}

	/**
	 * 加载语音素材
	 * <p>
	 * 默认文件路径为 voice/<locale>/<name>.ogg，默认语言为当前语音语言
	 * @param name 语音名
	 * @return 音乐
	 */
	public MusicAudio loadVoice(String name) {
		return loadVoice(name, LocaleManager.getVoiceLocale());
	}

	/**
	 * 加载语音素材
	 * <p>
	 * 默认文件路径为 {@link #getVoiceDir()}/<locale>/<name>.ogg
	 * @param name 语音名
	 * @param locale 语言
	 * @return 音乐
	 */
	public MusicAudio loadVoice(String name, Locale locale) {
		// 如果语言为英语则对文件名进行转码
		if (locale == Locale.ENGLISH) {
			name = LocaleText.toFileName(name);
		}

		// With the defaults and Locale.CHINA, "hi" gives "voice/zh_CN/hi.ogg".
		MusicAudio audiox = getMusicByPath(voiceDir + "/" + locale + "/" + name + ".ogg");
		return audiox;
	}

	/**
	 * 获取语言文件中的字符串
	 * @param key 语言文件中的 key
	 * @return Value值
	 */
	public String getString(String key) {
		// If no bundle was loaded, bundle is null and this throws NullPointerException.
		return bundle.format(key);
	}

	/**
	 * 获取带有格式化参数的文字
	 * @param key 语言文件中的 key
	 * @param args 参数列表
	 * @return 格式化后的 String
	 */
	public String getString(String key, Object... args) {
		return bundle.format(key, args);
	}
}
