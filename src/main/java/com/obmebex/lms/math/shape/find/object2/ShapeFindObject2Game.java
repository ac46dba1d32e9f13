/*
 * Keeps one static ShapeFindObject2Game, built lazily by getInstance or replaced outright by
 * newInstance, and reports AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.shape.find.object2;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeFindObject2Game extends BaseMathGame<ShapeFindObject2World, ShapeFindObject2Asset> {

	private static ShapeFindObject2Game instance;

	public static ShapeFindObject2Game getInstance() {
		if (instance == null) {
			instance = new ShapeFindObject2Game();
		}
		return instance;
	}

	/**
	 * ShapeFindObject2Entity finds its world through getInstance, so it follows whichever game
	 * newInstance stored last.
	 */
	public static ShapeFindObject2Game newInstance() {
		instance = new ShapeFindObject2Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
