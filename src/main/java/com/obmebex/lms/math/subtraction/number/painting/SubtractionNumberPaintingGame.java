/*
 * Game entry for the painting activity: a single shared instance, created on the first getInstance
 * call, whose type id is AssetInfo.TYPE.
 */
package com.obmebex.lms.math.subtraction.number.painting;

import com.obmebex.lms.math.BaseMathGame;

public class SubtractionNumberPaintingGame extends BaseMathGame<SubtractionNumberPaintingWorld, SubtractionNumberPaintingAsset> {

	private static SubtractionNumberPaintingGame instance = null;

	public static SubtractionNumberPaintingGame getInstance() {
		if (instance == null) {
			instance = new SubtractionNumberPaintingGame();
		}
		return instance;
	}

	/**
	 * Replaces any earlier instance, so later getInstance calls return this new one.
	 */
	public static SubtractionNumberPaintingGame newInstance() {
		instance = new SubtractionNumberPaintingGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
