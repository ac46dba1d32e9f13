/*
 * Asset holder for the next-number game; all loading behaviour comes from BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.next.number;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternNextNumberAsset extends BaseMathAsset {

	public PatternNextNumberAsset(JadeGame<?, ?> game) {
		super(game);
	}
}
