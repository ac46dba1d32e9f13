/*
 * Passes the game to BaseMathAsset and adds no loading behaviour of its own.
 */
package com.obmebex.lms.math.math.logic.jigsaw3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * 读取游戏资源
 *
 */
public class MathLogicJigsaw3Asset extends BaseMathAsset {
	public MathLogicJigsaw3Asset(JadeGame<?, ?> game) {
		super(game);
	}

}
