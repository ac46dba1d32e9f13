/*
 * Asset loader for the painting activity; it only forwards the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.shape.painting;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternShapePaintingAsset extends BaseMathAsset {

    public PatternShapePaintingAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
