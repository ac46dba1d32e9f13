/*
 * Asset holder for the shape game that adds nothing to BaseMathAsset and only passes the game to
 * its constructor.
 */
package com.obmebex.lms.math.position.location.shape;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PositionLocationShapeAsset extends BaseMathAsset {

    public PositionLocationShapeAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
