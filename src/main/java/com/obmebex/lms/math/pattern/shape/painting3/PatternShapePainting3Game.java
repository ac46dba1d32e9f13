/*
 * Shares one shape-painting game: getInstance creates it lazily, newInstance replaces it, and
 * getType reports the painting3 asset key.
 */
package com.obmebex.lms.math.pattern.shape.painting3;

import com.obmebex.lms.math.BaseMathGame;

public class PatternShapePainting3Game extends BaseMathGame<PatternShapePainting3World, PatternShapePainting3Asset> {

	private static PatternShapePainting3Game instance = null;

	public static PatternShapePainting3Game getInstance() {
		if ( instance == null ) {
			instance = new PatternShapePainting3Game();
		}
		return instance;
	}

	/**
	 * Overwrites the shared object unconditionally, so pieces built afterwards fetch their world
	 * from the new game.
	 */
	public static PatternShapePainting3Game newInstance() {
		instance = new PatternShapePainting3Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
