/*
 * Binds this level's asset handling to the shared math base, with no behaviour of its own.
 */
package com.obmebex.lms.math.position.grid.window2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionGridWindow2Asset extends BaseMathAsset {
    public PositionGridWindow2Asset(JadeGame<?, ?> jadeGame) {
        super(jadeGame);
    }
}
