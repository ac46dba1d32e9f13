/*
 * Game entry for the window-grid activity, kept as one shared instance and identified by
 * AssetInfo.TYPE.
 */
package com.obmebex.lms.math.position.grid.window;

import com.obmebex.lms.math.BaseMathGame;

public class PositionGridWindowGame extends BaseMathGame<PositionGridWindowWorld, PositionGridWindowAsset> {

	private static PositionGridWindowGame instance = null;

	public static PositionGridWindowGame getInstance() {
		if (instance == null) {
			instance = new PositionGridWindowGame();
		}
		return instance;
	}

	/**
	 * Replaces any earlier instance, so later getInstance calls return this new one.
	 */
	public static PositionGridWindowGame newInstance() {
		instance = new PositionGridWindowGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
