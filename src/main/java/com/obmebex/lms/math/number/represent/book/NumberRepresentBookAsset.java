/*
 * Asset holder for the book activity; it only hands the game to BaseMathAsset.
 */
package com.obmebex.lms.math.number.represent.book;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class NumberRepresentBookAsset extends BaseMathAsset {

    public NumberRepresentBookAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
