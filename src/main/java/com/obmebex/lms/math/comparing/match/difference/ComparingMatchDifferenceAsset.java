/*
 * Asset holder for the spot-the-difference game; it adds nothing to BaseMathAsset.
 */
package com.obmebex.lms.math.comparing.match.difference;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ComparingMatchDifferenceAsset extends BaseMathAsset {

	public ComparingMatchDifferenceAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
