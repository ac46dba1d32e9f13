/*
 * Asset holder for the second bottle game that passes the game to BaseMathAsset and adds nothing
 * further.
 */
package com.obmebex.lms.math.shape.classify.bottle2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 资源
 */
public class ShapeClassifyBottle2Asset extends BaseMathAsset {

	public ShapeClassifyBottle2Asset(JadeGame<?, ?> game) {
		super(game);
	}

}
