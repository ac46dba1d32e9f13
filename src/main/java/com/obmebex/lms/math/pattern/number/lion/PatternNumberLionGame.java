/*
 * Holds one shared PatternNumberLionGame: getInstance builds it on first use, newInstance always
 * replaces it, and getType ties the game to the lion AssetInfo type key.
 */
package com.obmebex.lms.math.pattern.number.lion;

import com.obmebex.lms.math.BaseMathGame;

public class PatternNumberLionGame extends BaseMathGame<PatternNumberLionWorld, PatternNumberLionAsset> {

	private static PatternNumberLionGame instance;

	public static PatternNumberLionGame getInstance() {
		if (instance == null) {
			instance = new PatternNumberLionGame();
		}
		return instance;
	}

	public static PatternNumberLionGame newInstance() {
		instance = new PatternNumberLionGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
