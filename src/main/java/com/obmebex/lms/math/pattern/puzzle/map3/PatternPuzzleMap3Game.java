/*
 * Keeps one shared game object for the puzzle scene and reports its scene key from AssetInfo.
 */
package com.obmebex.lms.math.pattern.puzzle.map3;

import com.obmebex.lms.math.BaseMathGame;

public class PatternPuzzleMap3Game extends BaseMathGame<PatternPuzzleMap3World, PatternPuzzleMap3Asset> {

	private static PatternPuzzleMap3Game cachedInstance;

	public static PatternPuzzleMap3Game getInstance() {
		if (cachedInstance == null) {
			cachedInstance = new PatternPuzzleMap3Game();
		}

		return cachedInstance;
	}

	/**
	 * Replaces the cached instance, so pieces built after this call bind to the new game's world.
	 */
	public static PatternPuzzleMap3Game newInstance() {
		cachedInstance = new PatternPuzzleMap3Game();
		return cachedInstance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
