/*
 * Asset holder for this game; it only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.match.go;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternMatchGoAsset extends BaseMathAsset {

	public PatternMatchGoAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
