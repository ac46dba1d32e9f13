/*
 * Keeps one shared dot pattern game, created lazily by getInstance; newInstance replaces it, and
 * entities reach the world through whichever instance is current.
 */
package com.obmebex.lms.math.pattern.next.dot;

import com.obmebex.lms.math.BaseMathGame;

public class PatternNextDotGame extends BaseMathGame<PatternNextDotWorld, PatternNextDotAsset> {

	private static PatternNextDotGame instance;

	public static PatternNextDotGame getInstance() {
		if (instance == null) {
			instance = new PatternNextDotGame();
		}

		return instance;
	}

	public static PatternNextDotGame newInstance() {
		instance = new PatternNextDotGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
