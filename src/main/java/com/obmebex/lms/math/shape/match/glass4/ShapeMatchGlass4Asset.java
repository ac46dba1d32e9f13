/*
 * Asset holder for the glass4 game; it passes the game straight to BaseMathAsset.
 */
package com.obmebex.lms.math.shape.match.glass4;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeMatchGlass4Asset extends BaseMathAsset {

	public ShapeMatchGlass4Asset(JadeGame<?, ?> game) {
		super(game);
	}
}
