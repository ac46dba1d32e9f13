package com.obmebex.lib.gdx.core.rad;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.Playback;
import com.obmebex.gdx.animation.PlaybackListener;
import com.obmebex.gdx.audio.Audio;
import com.obmebex.gdx.audio.AudioListener;
import com.obmebex.gdx.audio.BaseAudio;
import com.obmebex.gdx.audio.MusicAudio;
import com.obmebex.gdx.audio.MusicPlayer;
import com.obmebex.gdx.audio.SoundAudio;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.jade.JadeWorld;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.tween.FloatTweenable;

/** Rad(Rapid Application Development) 游戏的基础场景类，提供音频播放、触摸音效与背景变暗功能 */
public class RadWorld extends JadeWorld {

	static final String TAG = "RadWorld";
	static final boolean DEBUG = false;

	protected RadAsset asset;
	protected RadGame<?, ?> game;

	/** 音量控制器 */
	private VolumeController controller;

	/** 背景音乐播放器 */
	public MusicPlayer backgroundMusic;

	/**
	 * The asset must be a RadAsset whose game is a RadGame, or the casts below throw
	 * ClassCastException.
	 */
	public RadWorld(JadeAsset asset, int worldWidth, int worldHeight, int viewportType) {
		super(asset, worldWidth, worldHeight);
		this.asset = (RadAsset) asset;
		this.game = (RadGame) asset.getGame();
	}

	public RadWorld(JadeAsset asset, int worldWidth, int worldHeight) {
		// Uses viewport type 0.
		this(asset, worldWidth, worldHeight, 0);
	}

	/**
	 * 获取控制器
	 * @return 音量控制器
	 */
	public VolumeController getController() {
		return controller;
	}

	/**
	 * 设置控制器
	 * @param controller 音量控制器
	 */
	public void setController(VolumeController controller) {
		this.controller = controller;
	}

	/**
	 * 获取音量
	 * @param assetName 音效道具名字
	 * @return 音量
	 */
	private float getVolume(String assetName) {
		// With no controller, every sound plays at full volume 1.
		return controller != null ? controller.getVolume(assetName) : 1f;
	}

	/**
	 * 播放音乐
	 * @param textureName 音乐道具名字
	 */
	public void playMusic(String textureName) {
		playMusic(textureName, null, false);
	}

	/**
	 * 播放音乐
	 * @param textureName 音乐道具名字
	 * @param listener 音乐事件监听
	 */
	public void playMusic(String textureName, AudioListener listener) {
		playMusic(textureName, listener, false);
	}

	/**
	 * 播放音乐
	 * @param textureName 音乐道具名字
	 * @param listener 音乐事件监听
	 * @param loop 是否循环
	 */
	public void playMusic(String textureName, AudioListener listener, boolean loop) {
		playMusic(textureName, listener, loop, getVolume(textureName));
	}

	/**
	 * 播放音乐
	 * @param textureName 音乐道具名字
	 * @param listener 音乐事件监听
	 * @param loop 是否循环
	 * @param volume 音量
	 */
	public void playMusic(String textureName, AudioListener listener, boolean loop, float volume) {
		// textureName is an asset name passed to getMusicAsset, not a file path.
		playMusic(asset.getMusicAsset(textureName), listener, loop, volume);
	}

	/**
	 * 获取音乐
	 * @param textureName 音乐道具名字
	 * @return 音乐素材
	 */
	public MusicAudio getMusic(String textureName) {
		return asset.getMusicAsset(textureName);
	}

	/**
	 * 停止音乐
	 * @param textureName 音乐道具名字
	 */
	public void stopMusic(String textureName) {
		MusicAudio music = asset.getMusicAsset(textureName);
		music.stop();
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 */
	public void playSound(String audioPath) {
		playSound(audioPath, null, false);
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 * @param volume 音量
	 */
	public void playSound2(String audioPath, float volume) {
		// Plays effect/<audioPath>.ogg as a SoundAudio; the playSound(String, float) overload
		// instead looks the name up with getSoundAsset.
		playSound(asset.loadSound(audioPath), volume);
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 * @param listener 音乐事件监听
	 */
	public void playSound(String audioPath, AudioListener listener) {
		playSound(audioPath, listener, false);
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 * @param listener 音乐事件监听
	 * @param loop 是否循环
	 */
	public void playSound(String audioPath, AudioListener listener, boolean loop) {
		playSound(audioPath, listener, loop, getVolume(audioPath));
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 * @param listener 音乐事件监听
	 * @param loop 是否循环
	 * @param volume 音量
	 */
	public void playSound(String audioPath, AudioListener listener, boolean loop, float volume) {
		// This loads effect/<audioPath>.ogg as MusicAudio, not SoundAudio, so the listener and
		// looping apply.
		playMusic(asset.loadMusic(audioPath), listener, loop, volume);
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 */
	public void playSound3(String audioPath) {
		// Touch sounds use this path: a SoundAudio from effectDir, at the controller's volume.
		playSound2(audioPath, getVolume(audioPath));
	}

	/**
	 * 获取音效文件
	 * @param audioPath 音乐文件路径
	 * @return 音效文件
	 */
	public MusicAudio getSound(String audioPath) {
		return asset.loadMusic(audioPath);
	}

	/**
	 * 停止音效
	 * @param audioPath 音乐文件路径
	 */
	public void stopSound(String audioPath) {
		MusicAudio music = asset.loadMusic(audioPath);
		music.stop();
	}

	/**
	 * 预先加载音效素材
	 * @param audioPath 音效道具名字
	 */
	public void preloadMusic(String audioPath) {
		asset.getSoundAsset(audioPath);
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 */
	public void playSound2(String audioPath) {
		playSound(audioPath, getVolume(audioPath));
	}

	/**
	 * 播放音效
	 * @param audioPath 音乐文件路径
	 * @param volume 音量
	 */
	public void playSound(String audioPath, float volume) {
		playSound(asset.getSoundAsset(audioPath), volume);
	}

	/**
	 * 停止音效
	 * @param audioPath 音乐文件路径
	 */
	public void stopSound2(String audioPath) {
		asset.getSoundAsset(audioPath).stop();
	}

	/**
	 * 加载音效素材
	 * @param audioPath 音乐文件路径
	 */
	public void preloadSound(String audioPath) {
		asset.loadSound(audioPath);
	}

	/**
	 * 停止音效
	 * @param audioPath 音乐文件路径
	 */
	public void stopSound3(String audioPath) {
		asset.loadSound(audioPath).stop();
	}

	public void playMusic(MusicAudio music, AudioListener listener, boolean loop, float volume) {
		if (listener != null) {
			// Each call adds the listener again, and nothing here removes earlier listeners from
			// the same MusicAudio.
			music.addListener(listener);
		}
		// Looping and volume are set before play so they apply from the start.
		music.setLooping(loop);
		music.setVolume(volume);
		music.play();
		if (listener instanceof PlaybackListener) {
			((PlaybackListener) listener).onStart(new Playback());
		}
	}

	private void playSound(SoundAudio sound, float volume) {
		sound.play(volume);
	}

	/**
	 * 播放背景音乐
	 * @param music 背景音乐
	 */
	public void playBackgroundMusic(BaseAudio music) {
		playBackgroundMusic(music, null);
	}

	/**
	 * 播放背景音乐，会先停止当前正在播放的背景音乐
	 * @param audiox 背景音乐
	 * @param listener 音乐事件监听
	 */
	public void playBackgroundMusic(BaseAudio audiox, AudioListener listener) {
		// The old player is replaced either way; it is stopped only if it reports playing.
		if (backgroundMusic != null && backgroundMusic.isPlaying()) {
			backgroundMusic.stop();
		}
		// A new player is made on each call, so listeners on the previous player do not carry
		// over.
		backgroundMusic = new MusicPlayer(audiox);
		if (listener != null) {
			backgroundMusic.addListener(listener);
		}
		// Background music always loops.
		backgroundMusic.setLooping(true);
		backgroundMusic.play();
	}

	/**
	 * 停止当前背景音乐播放
	 */
	public void stopBackgroundMusic() {
		if (backgroundMusic != null && backgroundMusic.isPlaying()) {
			backgroundMusic.stop();
		}
	}

	/**
	 * 判断背景音乐是否正在播放
	 */
	public boolean isBackgroundMusicPlaying() {
		return backgroundMusic != null && backgroundMusic.isPlaying();
	}

	/**
	 * 切换背景音乐
	 * @param audiox 背景音乐
	 */
	public void switchBackgroundMusic(BaseAudio audiox) {
		// switchAudio keeps the current player and its listeners; otherwise a fresh player is
		// started without them.
		if (backgroundMusic != null && backgroundMusic.isPlaying()) {
			backgroundMusic.switchAudio(audiox);
		}
		else {
			playBackgroundMusic(audiox);
		}
	}

	/**
	 * 当背景音乐播放完毕后的 Callback
	 * @param task 任务
	 */
	public void runWhenMusicFinished(final Timer.Task task) {

		// 如果当前有背景音乐播放，则在当前背景音乐播放结束后运行
		if (isBackgroundMusicPlaying()) {
			// The task runs from onComplete, and the listener stays attached after it fires.
			backgroundMusic.addListener(new AudioListener() {
				@Override
				public void onComplete(Audio music) {
					task.run();
				}
			});
			return;
		}

		// 立即运行
		task.run();
	}

	/**
	 * 任务对象触摸时自动播放声音
	 * @param entity 任务对象
	 * @param sound1 mouse down 的声音
	 * @param sound2 mouse up(clicked) 的声音
	 */
	public void bindTouchSounds(Entity entity, final String sound1, final String sound2) {
		bindTouchSounds(entity, sound1, sound2, 0);
	}

	/**
	 * 任务对象触摸时自动播放声音
	 * @param entity 任务对象
	 * @param sound1 mouse down 的声音
	 * @param sound2 mouse up(clicked) 的声音
	 * @param touchUpDuration 按压时间
	 */
	public void bindTouchSounds(Entity entity, final String sound1,
			final String sound2, float touchUpDuration) {

		// touchUpDuration only takes effect on a ButtonEntity; other entities ignore it.
		if (entity instanceof com.obmebex.gdx.widget.ButtonEntity) {
			((com.obmebex.gdx.widget.ButtonEntity) entity).setTouchUpDuration(touchUpDuration);
		}

		entity.addListener(new EntityListener() {

			@Override
			public void onTouch(Entity entity, int type, float x, float y) {
				// 1 为按下，3 为抬起
				if (type == 1) {
					if (sound1 != null) {
						playSound3(sound1);
					}
				}
				if (type == 3) {
					if (sound2 != null) {
						playSound3(sound2);
					}
				}
			}
		});
	}

	/** Tween 动画使用的变黑属性  */
	protected FloatTweenable dim = new FloatTweenable(0.0F);

	@Override
	public void draw(Batch batch) {
		// The overlay is drawn before super.draw, so whatever that draws lands on top of it; at 0
		// or below, no shape is drawn.
		if (dim.value > 0) {
			ShapeRenderer shapeRenderer = beginShapes(batch, ShapeRenderer.ShapeType.Filled);
			// Alpha is dim.value, so 0.5 gives half-transparent black over the whole world.
			shapeRenderer.setColor(new Color(0, 0, 0, dim.value));
			shapeRenderer.rect(0, 0, getWidth(), getHeight());
			endShapes(batch);
		}

		super.draw(batch);
	}

	/**
	 * 设置背景变黑程度
	 * @param alpha 变黑程度 (0 - 1)
	 */
	public void setDimAlpha(float alpha) {
		// The value is not clamped; anything outside 0 to 1 reaches the Color as is.
		dim.value = alpha;
	}

	/**
	 * Tween 过渡使用场景背景变黑程度
	 * @param alpha 变黑程度 (0 - 1)
	 * @param duration 动画时间 (秒)
	 */
	public void tweenDimAlpha(float alpha, float duration) {
		// Tweens from the current value to alpha over duration seconds on the world's tween
		// manager; an earlier tween on dim is not stopped.
		Tween.to(dim, EntityAccessor.X, duration)
			.target(alpha)
			.start(getTweenManager());
	}

	/**
	 * 获取背景变黑程度
	 * @return 变黑程度 (0 - 1)
	 */
	public float getDimAlpha() {
		return dim.value;
	}
}
