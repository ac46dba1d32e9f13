/*
 * Asset holder for the statue symmetry game; all behavior comes from BaseMathAsset.
 */
package com.obmebex.lms.math.color.symmetry.statue;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ColorSymmetryStatueAsset extends BaseMathAsset {

	public ColorSymmetryStatueAsset(JadeGame<?, ?> game) {
		super(game);
	}
}
