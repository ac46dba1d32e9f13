/*
 * Asset holder for the lateral colour pattern game; it only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.color.lateral;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternColorLateralAsset extends BaseMathAsset {

    public PatternColorLateralAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
