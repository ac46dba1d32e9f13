/*
 * Connects the shape-painting game to BaseMathAsset by passing the game to its constructor and
 * adds nothing else.
 */
package com.obmebex.lms.math.pattern.shape.painting3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternShapePainting3Asset extends BaseMathAsset {

	public PatternShapePainting3Asset(JadeGame<?, ?> game) {
		super(game);
	}

}
