package com.obmebex.lms.math.addition.number.equation;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * Asset holder for the equation game; it adds nothing to BaseMathAsset.
 */
public class AdditionNumberEquationAsset extends BaseMathAsset {

	public AdditionNumberEquationAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
