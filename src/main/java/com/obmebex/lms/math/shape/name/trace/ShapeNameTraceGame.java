/*
 * Keeps the tracing game as a lazily created singleton. newInstance always replaces it, so later
 * getInstance calls see the new game. getType returns AssetInfo.TYPE.
 */
package com.obmebex.lms.math.shape.name.trace;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeNameTraceGame extends BaseMathGame<ShapeNameTraceWorld, ShapeNameTraceAsset> {

	private static ShapeNameTraceGame instance;

	public static ShapeNameTraceGame getInstance() {
		if (instance == null) {
			instance = new ShapeNameTraceGame();
		}
		return instance;
	}

	public static ShapeNameTraceGame newInstance() {
		instance = new ShapeNameTraceGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
