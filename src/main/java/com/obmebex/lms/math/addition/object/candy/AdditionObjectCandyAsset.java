/*
 * Candy-game asset type; it only passes the game through to BaseMathAsset.
 */
package com.obmebex.lms.math.addition.object.candy;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionObjectCandyAsset extends BaseMathAsset {

	public AdditionObjectCandyAsset(JadeGame<?, ?> game) {
		super(game);
	}
}
