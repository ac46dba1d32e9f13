/*
 * Asset class for this activity; it only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.shape.position.grid;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapePositionGridAsset extends BaseMathAsset{
    public ShapePositionGridAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
