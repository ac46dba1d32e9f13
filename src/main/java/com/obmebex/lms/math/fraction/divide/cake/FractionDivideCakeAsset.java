/*
 * Asset holder for the cake game that only passes the game to the base constructor.
 */
package com.obmebex.lms.math.fraction.divide.cake;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class FractionDivideCakeAsset extends BaseMathAsset {

	public FractionDivideCakeAsset( JadeGame<?, ?> screen ) {
		super( screen );
	}

}
