/*
 * Asset holder for the dot pattern game; it passes the game to BaseMathAsset and adds nothing.
 */
package com.obmebex.lms.math.pattern.next.dot;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternNextDotAsset extends BaseMathAsset {

	public PatternNextDotAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
