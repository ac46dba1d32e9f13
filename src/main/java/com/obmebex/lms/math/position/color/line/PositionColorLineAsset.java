/*
 * Connects the colour-line game to BaseMathAsset, passing the game to its constructor and nothing
 * more.
 */
package com.obmebex.lms.math.position.color.line;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionColorLineAsset extends BaseMathAsset {

	public PositionColorLineAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
