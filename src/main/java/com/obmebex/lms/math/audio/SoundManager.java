/*
 * Maps scene and trigger pairs to sound table rows and plays them when a stage fires a trigger.
 * The constructor indexes the rows under a lower-cased "scene:trigger" key. onTrigger builds the
 * same key from the game's type and the trigger name, then plays the asset as sound or music,
 * looped or once. loadSceneSounds separately preloads one scene's SOUND rows.
 */
package com.obmebex.lms.math.audio;

import com.obmebex.gdx.game.GameStage;
import com.obmebex.gdx.game.TriggerHandler;
import com.obmebex.lms.math.BaseMathWorld;

import java.util.HashMap;

/**
 * 音效播放管理器
 *
 */
public class SoundManager implements TriggerHandler {

	// 按照scene:trigger的模式放进一个hashmap里
	private HashMap<String, SoundEntry> entriesByKey = new HashMap<String, SoundEntry>();

	private static SoundManager instance;
	
	public static SoundManager getInstance(){
		if (instance == null){
			instance = new SoundManager();
		}
		return instance;
	}
	
	public SoundManager(){
		loadEntries();
	}
	
	// 读进内存
	private void loadEntries(){
		entriesByKey.clear();
		int len = SoundEntry.count();
		for(int i = 0; i < len; i++){
			SoundEntry entry = SoundEntry.get(i);
			// Rows without a scene or trigger can't be looked up, so they are skipped; a later row
			// with the same key replaces an earlier one in the map.
			if (entry.scene.equals("") || entry.trigger.equals("")){
				continue;
			}
			entriesByKey.put(makeKey(entry.scene, entry.trigger), entry);
		}
	}
	
	// 找到对应的音效文件
	public SoundEntry findEntry(String scene, String trigger){
		String key = makeKey(scene, trigger);
		return entriesByKey.get(key);
	}
	
	// 加载场景音效
	public void loadSceneSounds(GameStage ws){
		BaseMathWorld world = (BaseMathWorld) ws;
		String sceneName = world.getGame().getType();
		int len = SoundEntry.count();
		for(int i = 0; i < len; i++){
			SoundEntry entry = SoundEntry.get(i);
			// The scene name matches regardless of case; of the SOUND rows, looping ones are
			// preloaded as music and the rest as sounds.
			if (entry.scene.equalsIgnoreCase(sceneName) && entry.kind.equals(KIND_SOUND)){
				if (isLoop(entry)){
					world.preloadMusic(entry.asset);
				}else{
					world.preloadSound(entry.asset);
				}
			}
		}
	}
	
	private String makeKey(String scene, String trigger){
		// Lower-casing both parts makes lookup case-insensitive: scene "Egg" with trigger "Tap"
		// gives key "egg:tap".
		return scene.toLowerCase() + ":" + trigger.toLowerCase();
	}
	
	@Override
	public void onTrigger(GameStage ws, String triggerName, String ... params) {
		BaseMathWorld world = (BaseMathWorld) ws;
		String screenName = world.getGame().getType();
		SoundEntry thisEntry = findEntry(screenName, triggerName);
		if( thisEntry != null ){
			String entry = thisEntry.asset;
			if ( !entry.equals("") ){
				if ( thisEntry.kind.equals(KIND_SOUND) ){
					if (isLoop(thisEntry)){
						world.playSound(entry, null, true);
					}else{
						world.playSound(entry, 1.0f);
					}
				}else{
					// Only assets whose name starts with bg_ pass true to the non-looping music
					// call.
					boolean isInner = entry.startsWith("bg_");
					if (isLoop(thisEntry)){
						world.playMusic(entry, null, true);
					}else{
						world.playMusic(entry, null, isInner, 1.0f);
					}
				}
			}
		}
	}
	
	public static final String KIND_MUSIC = "MUSIC";
	public static final String KIND_SOUND = "SOUND";

	// 是否循环
	private boolean isLoop(SoundEntry entry){
		// A missing or empty loop value counts as looping; otherwise only "true", in any case,
		// does, so "false" or "no" plays once.
		return entry.loop == null || entry.loop.equals("") || entry.loop.toLowerCase().equals("true");
	}
}
