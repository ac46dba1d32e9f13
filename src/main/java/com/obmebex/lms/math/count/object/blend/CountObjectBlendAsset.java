/*
 * Asset holder for this activity that only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.count.object.blend;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class CountObjectBlendAsset extends BaseMathAsset {

	public CountObjectBlendAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
