/*
 * Loads this game's resources through the shared math asset base, passing the game on unchanged.
 */
package com.obmebex.lms.math.addition.number.triangle;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 资源加载
 */
public class AdditionNumberTriangleAsset extends BaseMathAsset {

    public AdditionNumberTriangleAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
