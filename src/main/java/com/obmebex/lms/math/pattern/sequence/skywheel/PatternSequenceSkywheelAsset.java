/*
 * Asset holder for the skywheel game that only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.sequence.skywheel;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternSequenceSkywheelAsset extends BaseMathAsset {

	public PatternSequenceSkywheelAsset( JadeGame<?, ?> game ) {
		super( game );
	}

}
