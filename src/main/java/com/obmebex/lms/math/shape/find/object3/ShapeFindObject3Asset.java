/*
 * Binds this level to BaseMathAsset, adding nothing beyond passing the running game to its
 * constructor.
 */
package com.obmebex.lms.math.shape.find.object3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeFindObject3Asset extends BaseMathAsset {
    public ShapeFindObject3Asset(JadeGame<?, ?> game) {
        super(game);
    }
}
