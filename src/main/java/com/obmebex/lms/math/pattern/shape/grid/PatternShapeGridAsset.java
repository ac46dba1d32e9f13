/*
 * Holds the grid game's assets; it adds nothing to BaseMathAsset and only passes the game on.
 */
package com.obmebex.lms.math.pattern.shape.grid;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 资源类
 */
public class PatternShapeGridAsset extends BaseMathAsset {

    public PatternShapeGridAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
