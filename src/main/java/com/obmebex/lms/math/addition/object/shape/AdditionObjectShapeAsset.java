/*
 * Passes the game to BaseMathAsset and adds no loading of its own.
 */
package com.obmebex.lms.math.addition.object.shape;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 游戏资源类
 * <p>
 * 加载游戏内需要使用到的资源。
 * <p>
 */
public class AdditionObjectShapeAsset extends BaseMathAsset {

    public AdditionObjectShapeAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
