/*
 * Asset holder for the grid game; passes the game straight to BaseMathAsset.
 */
package com.obmebex.lms.math.addition.number.grid;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionNumberGridAsset extends BaseMathAsset {

	public AdditionNumberGridAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
