/*
 * Asset class for the bottle game; it only hands the game to BaseMathAsset.
 */
package com.obmebex.lms.math.shape.classify.bottle;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeClassifyBottleAsset extends BaseMathAsset {

	public ShapeClassifyBottleAsset(JadeGame<?, ?> game) {
		super(game);
	}
}
