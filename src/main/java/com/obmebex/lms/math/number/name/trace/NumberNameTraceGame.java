/*
 * Keeps one shared game object for the tracing activity: getInstance creates it on first use,
 * newInstance always replaces it, and getType reports the activity key AssetInfo.TYPE.
 */
package com.obmebex.lms.math.number.name.trace;

import com.obmebex.lms.math.BaseMathGame;

public class NumberNameTraceGame extends BaseMathGame<NumberNameTraceWorld, NumberNameTraceAsset> {

	private static NumberNameTraceGame instance = null;
	
	public static NumberNameTraceGame getInstance() {
		if (instance == null) {
			instance = new NumberNameTraceGame();
		}
		return instance;
	}
	
	public static NumberNameTraceGame newInstance() {
		instance = new NumberNameTraceGame();
		return instance;
	}
	
	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
