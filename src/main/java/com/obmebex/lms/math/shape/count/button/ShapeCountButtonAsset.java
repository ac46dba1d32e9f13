/*
 * Asset holder for the counting game; it adds nothing and only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.shape.count.button;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class ShapeCountButtonAsset extends BaseMathAsset {

    public ShapeCountButtonAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
