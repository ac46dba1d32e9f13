/*
 * Asset holder for the painting game; it adds nothing to BaseMathAsset and only passes the game on
 * to it.
 */
package com.obmebex.lms.math.subtraction.number.painting;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class SubtractionNumberPaintingAsset extends BaseMathAsset {

	public SubtractionNumberPaintingAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
