/*
 * Holds one shared PatternNextNumberGame: getInstance builds it on first use, newInstance always
 * replaces it, and getType ties the game to the AssetInfo type key.
 */
package com.obmebex.lms.math.pattern.next.number;

import com.obmebex.lms.math.BaseMathGame;

public class PatternNextNumberGame extends BaseMathGame<PatternNextNumberWorld, PatternNextNumberAsset> {

	private static PatternNextNumberGame instance;

	public static PatternNextNumberGame getInstance() {
		if (instance == null) {
			instance = new PatternNextNumberGame();
		}
		return instance;
	}

	public static PatternNextNumberGame newInstance() {
		instance = new PatternNextNumberGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
