/*
 * Passes the game to BaseMathAsset and adds no loading behaviour of its own.
 */
package com.obmebex.lms.math.math.logic.jigsaw2;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 游戏资源读取
 *
 */
public class MathLogicJigsaw2Asset extends BaseMathAsset {
    public MathLogicJigsaw2Asset(JadeGame<?, ?> game) {
        super(game);
    }

}
