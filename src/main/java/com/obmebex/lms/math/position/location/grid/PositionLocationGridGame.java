/*
 * Game entry for the location-grid game. It is kept as a static instance that getInstance creates
 * on first use and newInstance replaces, and its type string links it to AssetInfo.
 */
package com.obmebex.lms.math.position.location.grid;

import com.obmebex.lms.math.BaseMathGame;

public class PositionLocationGridGame extends BaseMathGame<PositionLocationGridWorld, PositionLocationGridAsset> {

	private static PositionLocationGridGame instance;

	public static PositionLocationGridGame getInstance() {
		if (instance == null) {
			instance = new PositionLocationGridGame();
		}
		return instance;
	}

	/**
	 * Always replaces the stored instance, so references fetched earlier from getInstance keep
	 * pointing at the old game.
	 */
	public static PositionLocationGridGame newInstance() {
		instance = new PositionLocationGridGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
