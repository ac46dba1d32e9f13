/*
 * Ties the tetris game to the shared loading in BaseMathAsset, with no additions.
 */
package com.obmebex.lms.math.shape.match.tetris;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeMatchTetrisAsset extends BaseMathAsset {

	public ShapeMatchTetrisAsset(JadeGame<?, ?> parent) {
		super(parent);
	}

}
