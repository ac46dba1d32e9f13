/*
 * Holds one shared game instance: getInstance creates it lazily, newInstance always replaces it,
 * and the piece entities read their world through getInstance.
 */
package com.obmebex.lms.math.math.logic.jigsaw2;

import com.obmebex.lms.math.BaseMathGame;

/**
 * 游戏入口。
 * 
 */
public class MathLogicJigsaw2Game extends BaseMathGame<MathLogicJigsaw2World, MathLogicJigsaw2Asset> {

	private static MathLogicJigsaw2Game instance;

	public static MathLogicJigsaw2Game getInstance() {
		if (instance == null) {
			instance = new MathLogicJigsaw2Game();
		}
		return instance;
	}

	public static MathLogicJigsaw2Game newInstance() {
		instance = new MathLogicJigsaw2Game();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
