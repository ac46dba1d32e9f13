/*
 * Holds one shared game object for the chessboard scene and reports its scene key from AssetInfo.
 */
package com.obmebex.lms.math.pattern.remember.chessboard;

import com.obmebex.lms.math.BaseMathGame;

public class PatternRememberChessboardGame extends BaseMathGame<PatternRememberChessboardWorld, PatternRememberChessboardAsset> {

	private static PatternRememberChessboardGame cachedInstance;

	/**
	 * Creates the instance on first use and returns that same instance until newInstance replaces
	 * it.
	 */
	public static PatternRememberChessboardGame getInstance() {
		if (cachedInstance == null) {
			cachedInstance = new PatternRememberChessboardGame();
		}

		return cachedInstance;
	}

	public static PatternRememberChessboardGame newInstance() {
		cachedInstance = new PatternRememberChessboardGame();
		return cachedInstance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
