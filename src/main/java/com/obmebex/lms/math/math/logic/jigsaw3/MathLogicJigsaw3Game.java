/*
 * Holds one shared game instance: getInstance creates it lazily, newInstance always replaces it,
 * and the piece entities read their world through getInstance.
 */
package com.obmebex.lms.math.math.logic.jigsaw3;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 游戏入口。
 * 
 */
public class MathLogicJigsaw3Game extends BaseMathGame<MathLogicJigsaw3World, MathLogicJigsaw3Asset> {

	private static MathLogicJigsaw3Game instance;

	public static MathLogicJigsaw3Game getInstance() {
		if (instance == null) {
			instance = new MathLogicJigsaw3Game();
		}
		return instance;
	}

	public static MathLogicJigsaw3Game newInstance() {
		instance = new MathLogicJigsaw3Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
