/*
 * Asset holder for the window-grid activity that adds nothing to BaseMathAsset.
 */
package com.obmebex.lms.math.position.grid.window;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionGridWindowAsset extends BaseMathAsset {

	public PositionGridWindowAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
