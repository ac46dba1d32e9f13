/*
 * Asset holder for the castle game that adds nothing to BaseMathAsset beyond passing the game on.
 */
package com.obmebex.lms.math.shape.match.castle;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeMatchCastleAsset extends BaseMathAsset {

    public ShapeMatchCastleAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
