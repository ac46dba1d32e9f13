/*
 * Keeps one shared game object: getInstance creates it on the first call, while newInstance always
 * builds a fresh one and stores it for every later getInstance call.
 */
package com.obmebex.lms.math.comparing.match.difference;

import com.obmebex.lms.math.BaseMathGame;

public class ComparingMatchDifferenceGame extends BaseMathGame<ComparingMatchDifferenceWorld, ComparingMatchDifferenceAsset> {

	// 此项目的静态实例
	private static ComparingMatchDifferenceGame instance;

	public static ComparingMatchDifferenceGame getInstance() {
		if (instance == null) {
			instance = new ComparingMatchDifferenceGame();
		}

		return instance;
	}

	public static ComparingMatchDifferenceGame newInstance() {
		instance = new ComparingMatchDifferenceGame();

		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}


}
