/*
 * Asset holder for the bottle-4 game, adding nothing beyond BaseMathAsset's constructor.
 */
package com.obmebex.lms.math.shape.classify.bottle4;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeClassifyBottle4Asset extends BaseMathAsset {

    public ShapeClassifyBottle4Asset(JadeGame<?, ?> game) {
        super(game);

    }

}
