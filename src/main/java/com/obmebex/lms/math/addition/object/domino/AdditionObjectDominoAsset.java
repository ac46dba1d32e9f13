/*
 * Asset holder for the domino exercise, passing the game straight to BaseMathAsset.
 */
package com.obmebex.lms.math.addition.object.domino;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionObjectDominoAsset extends BaseMathAsset {

	public AdditionObjectDominoAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
