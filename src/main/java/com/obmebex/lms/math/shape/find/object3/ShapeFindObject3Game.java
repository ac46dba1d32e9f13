/*
 * Keeps one static ShapeFindObject3Game, built lazily by getInstance or replaced outright by
 * newInstance, and reports AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.shape.find.object3;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeFindObject3Game extends BaseMathGame<ShapeFindObject3World, ShapeFindObject3Asset> {

	private static ShapeFindObject3Game instance;

	public static ShapeFindObject3Game getInstance() {
		if (instance == null) {
			instance = new ShapeFindObject3Game();
		}
		return instance;
	}

	/**
	 * Any reference taken from an earlier getInstance keeps pointing at the replaced game.
	 */
	public static ShapeFindObject3Game newInstance() {
		instance = new ShapeFindObject3Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
	

}
