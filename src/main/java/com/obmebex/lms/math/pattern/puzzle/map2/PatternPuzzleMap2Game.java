/*
 * Keeps one shared PatternPuzzleMap2Game, created lazily by getInstance or replaced by
 * newInstance, and reports AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.pattern.puzzle.map2;

import com.obmebex.lms.math.BaseMathGame;

public class PatternPuzzleMap2Game extends
		BaseMathGame<PatternPuzzleMap2World, PatternPuzzleMap2Asset> {

	private static PatternPuzzleMap2Game instance;

	public static PatternPuzzleMap2Game getInstance() {
		if (instance == null) {
			instance = new PatternPuzzleMap2Game();
		}

		return instance;
	}

	/**
	 * Pieces built after this call read the new instance's world in their constructors.
	 */
	public static PatternPuzzleMap2Game newInstance() {
		instance = new PatternPuzzleMap2Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
