/*
 * Asset holder for the painting2 game that adds nothing to BaseMathAsset and only passes the game
 * to its parent constructor.
 */
package com.obmebex.lms.math.subtraction.number.painting2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class SubtractionNumberPainting2Asset extends BaseMathAsset{

	public SubtractionNumberPainting2Asset(JadeGame<?, ?> screen) {
		super(screen);
	}

}
