/*
 * Asset holder for the shape colouring game; it only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.color.shape;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternColorShapeAsset extends BaseMathAsset {

    public PatternColorShapeAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
