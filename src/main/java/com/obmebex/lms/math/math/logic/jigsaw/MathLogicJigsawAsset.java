/*
 * Manages assets for the jigsaw game; it only passes the game on to BaseMathAsset.
 */
package com.obmebex.lms.math.math.logic.jigsaw;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 资源管理
 * 
 */
public class MathLogicJigsawAsset extends BaseMathAsset {

    public MathLogicJigsawAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
