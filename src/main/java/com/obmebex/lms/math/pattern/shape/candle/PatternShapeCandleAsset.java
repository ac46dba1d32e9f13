/*
 * Asset holder for the candle shape game, adding nothing to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.shape.candle;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternShapeCandleAsset extends BaseMathAsset {
    public PatternShapeCandleAsset(JadeGame<?,?> game) {
        super(game);
    }
}
