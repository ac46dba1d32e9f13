/*
 * Lazily created singleton for the arrow pattern game, reporting AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.pattern.next.arrow;

import com.obmebex.lms.math.BaseMathGame;

public class PatternNextArrowGame extends BaseMathGame<PatternNextArrowWorld, PatternNextArrowAsset> {

	private static PatternNextArrowGame instance;

	public static PatternNextArrowGame getInstance() {
		if (instance == null) {
			instance = new PatternNextArrowGame();
		}
		return instance;
	}

	/**
	 * Replaces the shared instance unconditionally, so later getInstance calls return this new
	 * game.
	 */
	public static PatternNextArrowGame newInstance() {
		instance = new PatternNextArrowGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
