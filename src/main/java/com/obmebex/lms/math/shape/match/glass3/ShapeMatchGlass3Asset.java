/*
 * Asset holder for the glass3 game; it passes the game straight to BaseMathAsset.
 */
package com.obmebex.lms.math.shape.match.glass3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeMatchGlass3Asset extends BaseMathAsset {

	public ShapeMatchGlass3Asset(JadeGame<?, ?> game) {
		super(game);
	}
}
