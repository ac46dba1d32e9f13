/*
 * Keeps the grid game as a lazily created singleton: getInstance builds it on first call, while
 * newInstance replaces the stored instance with a fresh one.
 */
package com.obmebex.lms.math.addition.number.grid;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionNumberGridGame extends BaseMathGame<AdditionNumberGridWorld, AdditionNumberGridAsset> {

	// 本游戏实例
	private static AdditionNumberGridGame instance;

	public static AdditionNumberGridGame getInstance() {
		if (instance == null) {
			instance = new AdditionNumberGridGame();
		}

		return instance;
	}

	public static AdditionNumberGridGame newInstance() {
		instance = new AdditionNumberGridGame();
		return instance;
	}

	@Override
	public String getType() {
		/** Jade资源包名 */
		return AssetInfo.TYPE;
	}
}
