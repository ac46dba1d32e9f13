/*
 * Hands the game to BaseMathAsset and adds nothing; game logic belongs in the world.
 */
package com.obmebex.lms.math.position.match.cave;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

/**
 * Asset 代表游戏的素材管理，尽量只放素材，逻辑放在 World
 */
public class PositionMatchCaveAsset extends BaseMathAsset {

	public PositionMatchCaveAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
