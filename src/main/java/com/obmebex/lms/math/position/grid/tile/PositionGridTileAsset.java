/*
 * Asset holder for this activity that adds nothing to BaseMathAsset and only passes the game up to
 * it.
 */
package com.obmebex.lms.math.position.grid.tile;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionGridTileAsset extends BaseMathAsset {

	public PositionGridTileAsset(JadeGame<?, ?> game) {
		super(game);
	}
}
