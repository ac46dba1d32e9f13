/*
 * Holds the candy game as a lazily created singleton; newInstance replaces it so later getInstance
 * calls return the new one, and getType reports the key from AssetInfo.
 */
package com.obmebex.lms.math.addition.object.candy;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionObjectCandyGame extends BaseMathGame<AdditionObjectCandyWorld, AdditionObjectCandyAsset> {

	private static AdditionObjectCandyGame instance;

	public static AdditionObjectCandyGame getInstance() {
		if (instance == null) {
			instance = new AdditionObjectCandyGame();
		}
		return instance;
	}

	public static AdditionObjectCandyGame newInstance() {
		instance = new AdditionObjectCandyGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
