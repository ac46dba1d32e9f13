/*
 * Shared entry point for the painting2 subtraction game, which binds its world and asset types and
 * reports the layout's TYPE key.
 */
package com.obmebex.lms.math.subtraction.number.painting2;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 减法数字涂色游戏
 */
public class SubtractionNumberPainting2Game extends BaseMathGame<SubtractionNumberPainting2World, SubtractionNumberPainting2Asset> {

	private static SubtractionNumberPainting2Game instance;

	/**
	 * Creates the instance the first time it is asked for and returns that same one afterwards.
	 */
	public static SubtractionNumberPainting2Game getInstance() {
		if (instance == null) {
			instance = new SubtractionNumberPainting2Game();
		}
		return instance;
	}

	/**
	 * Always replaces the shared instance, so every later getInstance call returns this fresh
	 * game.
	 */
	public static SubtractionNumberPainting2Game newInstance() {
		instance = new SubtractionNumberPainting2Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
