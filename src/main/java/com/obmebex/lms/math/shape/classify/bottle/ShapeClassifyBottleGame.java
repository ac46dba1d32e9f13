/*
 * Holds one shared game object: getInstance creates it on first use, while newInstance always
 * replaces it, leaving older references on the previous game. getType links the game to the asset
 * table's TYPE.
 */
package com.obmebex.lms.math.shape.classify.bottle;

import com.obmebex.lms.math.BaseMathGame;

public class ShapeClassifyBottleGame extends BaseMathGame<ShapeClassifyBottleWorld, ShapeClassifyBottleAsset> {
	private static ShapeClassifyBottleGame instance = null;

	public static ShapeClassifyBottleGame getInstance() {
		if (instance == null) {
			instance = new ShapeClassifyBottleGame();
		}
		return instance;
	}

	public static ShapeClassifyBottleGame newInstance() {
		instance = new ShapeClassifyBottleGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
