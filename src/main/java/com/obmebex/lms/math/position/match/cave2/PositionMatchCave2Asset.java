/*
 * Asset holder for this puzzle; all loading behaviour comes from BaseMathAsset, given the running
 * game.
 */
package com.obmebex.lms.math.position.match.cave2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionMatchCave2Asset extends BaseMathAsset {

    public PositionMatchCave2Asset(JadeGame<?, ?> game) {
        super(game);
    }
}
