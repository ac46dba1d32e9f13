/*
 * Asset for the password puzzle that only hands the game to the base math asset.
 */
package com.obmebex.lms.math.addition.pattern.password;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionPatternPasswordAsset extends BaseMathAsset {

	public AdditionPatternPasswordAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
