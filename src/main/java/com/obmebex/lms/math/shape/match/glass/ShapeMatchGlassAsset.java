/*
 * Asset holder for this activity; it hands the game to BaseMathAsset and adds nothing.
 */
package com.obmebex.lms.math.shape.match.glass;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeMatchGlassAsset extends BaseMathAsset {

    public ShapeMatchGlassAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
