/*
 * Singleton for the second bottle game that reports AssetInfo.TYPE as its type. getInstance
 * creates the instance only on its first call, while newInstance always replaces it.
 */
package com.obmebex.lms.math.shape.classify.bottle2;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeClassifyBottle2Game extends BaseMathGame<ShapeClassifyBottle2World, ShapeClassifyBottle2Asset> {

	private static ShapeClassifyBottle2Game instance;

	public static ShapeClassifyBottle2Game getInstance() {
		if (instance == null) {
			instance = new ShapeClassifyBottle2Game();
		}
		return instance;
	}

	/**
	 * Any code still holding the earlier instance keeps that old object.
	 */
	public static ShapeClassifyBottle2Game newInstance() {
		instance = new ShapeClassifyBottle2Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
