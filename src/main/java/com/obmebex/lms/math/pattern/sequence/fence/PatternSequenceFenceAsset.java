/*
 * Asset loader for the fence activity that only passes the game through to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.sequence.fence;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternSequenceFenceAsset extends BaseMathAsset {

	public PatternSequenceFenceAsset(JadeGame<?, ?> game) {
		super( game );
	}
}
