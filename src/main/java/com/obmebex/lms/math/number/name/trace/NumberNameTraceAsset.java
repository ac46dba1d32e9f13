/*
 * Asset holder for the tracing activity; it only hands the game to BaseMathAsset.
 */
package com.obmebex.lms.math.number.name.trace;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class NumberNameTraceAsset extends BaseMathAsset {

    public NumberNameTraceAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
