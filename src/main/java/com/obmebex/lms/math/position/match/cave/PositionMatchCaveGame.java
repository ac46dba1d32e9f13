/*
 * Keeps one shared game: getInstance creates it on first use, newInstance always replaces it, and
 * getType returns AssetInfo.TYPE. Dot entities reach the world through this instance.
 */
package com.obmebex.lms.math.position.match.cave;

import com.obmebex.lms.math.BaseMathGame;

public class PositionMatchCaveGame extends BaseMathGame<PositionMatchCaveWorld, PositionMatchCaveAsset> {

	private static PositionMatchCaveGame sharedInstance;
	
	public static PositionMatchCaveGame getInstance() {
		return sharedInstance == null ? newInstance() : sharedInstance;
	}

	public static PositionMatchCaveGame newInstance() {
		return sharedInstance = new PositionMatchCaveGame();
	}

	@Override
	public String getType() {
		// 读取 Asset 
		return AssetInfo.TYPE;
	}
}
