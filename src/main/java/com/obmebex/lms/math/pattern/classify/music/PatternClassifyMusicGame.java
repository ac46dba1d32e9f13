/*
 * Keeps a single shared game instance and reports AssetInfo.TYPE as its scene type.
 */
package com.obmebex.lms.math.pattern.classify.music;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 拖拽分类音乐游戏
 */
public class PatternClassifyMusicGame extends BaseMathGame<PatternClassifyMusicWorld, PatternClassifyMusicAsset> {

	private static PatternClassifyMusicGame instance;

	public static PatternClassifyMusicGame getInstance () {
		if (instance == null) {
			instance = new PatternClassifyMusicGame();
		}
		return instance;
	}

	/**
	 * Replaces any existing shared instance, so later getInstance calls, such as those in the
	 * entity constructors, reach the new game.
	 */
	public static PatternClassifyMusicGame newInstance () {
		instance = new PatternClassifyMusicGame();
		return instance;
	}

	@Override
	public String getType () {
		return AssetInfo.TYPE;
	}
}
