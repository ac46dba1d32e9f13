/*
 * Shares one colour-line game: getInstance creates it on first use, newInstance always replaces
 * it, and getType reports the position.color.line asset key.
 */
package com.obmebex.lms.math.position.color.line;

import com.obmebex.lms.math.BaseMathGame;

public class PositionColorLineGame extends BaseMathGame<PositionColorLineWorld, PositionColorLineAsset> {
	
	private static PositionColorLineGame instance = null;

	/**
	 * 初始化为单例对象
	 */
	public static PositionColorLineGame getInstance() {
		if (instance == null) {
			instance = new PositionColorLineGame();
		}
		return instance;
	}

	/**
	 * Overwrites any existing shared game without checking.
	 */
	public static PositionColorLineGame newInstance() {
		instance = new PositionColorLineGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
