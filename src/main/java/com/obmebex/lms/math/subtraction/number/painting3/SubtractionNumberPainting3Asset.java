/*
 * Asset holder for the painting3 game, which only passes the game on to BaseMathAsset.
 */
package com.obmebex.lms.math.subtraction.number.painting3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class SubtractionNumberPainting3Asset extends BaseMathAsset {


    public SubtractionNumberPainting3Asset(JadeGame<?, ?> game) {
        super(game);
    }
}
