/*
 * Asset holder for the location-grid game that only passes the game to the shared math asset base.
 */
package com.obmebex.lms.math.position.location.grid;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 项目素材类
 */
public class PositionLocationGridAsset extends BaseMathAsset {

    /**
     * @param game 游戏对象
     */
    public PositionLocationGridAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
