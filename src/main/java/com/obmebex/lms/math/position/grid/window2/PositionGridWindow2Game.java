/*
 * Game entry for the window2 level; it keeps one shared instance and reports AssetInfo.TYPE as its
 * level identifier.
 */
package com.obmebex.lms.math.position.grid.window2;

import com.obmebex.lms.math.BaseMathGame;

public class PositionGridWindow2Game extends BaseMathGame<PositionGridWindow2World, PositionGridWindow2Asset> {

	private static PositionGridWindow2Game instance;

	public PositionGridWindow2Game() {
		super();
	}

	/**
	 * Creates the instance lazily on first use; later calls return that same instance.
	 */
	public static PositionGridWindow2Game getInstance() {
		if (instance == null) {
			instance = new PositionGridWindow2Game();
		}

		return instance;
	}

	/**
	 * Always replaces the shared instance, so later getInstance calls return the new one.
	 */
	public static PositionGridWindow2Game newInstance() {
		instance = new PositionGridWindow2Game();
		return instance;
	}

	/** 关卡标识符 */
	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
