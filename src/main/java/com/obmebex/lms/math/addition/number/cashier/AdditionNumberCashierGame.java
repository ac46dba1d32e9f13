/*
 * Ties the cashier world and asset types into one math game and reports its type. getInstance
 * lazily creates one shared instance, while newInstance always builds a fresh one and makes it the
 * shared one.
 */
package com.obmebex.lms.math.addition.number.cashier;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionNumberCashierGame extends BaseMathGame<AdditionNumberCashierWorld, AdditionNumberCashierAsset> {

	private static AdditionNumberCashierGame instance;

	public static AdditionNumberCashierGame getInstance() {
		if (instance == null) {
			instance = new AdditionNumberCashierGame();
		}
		return instance;
	}

	public static AdditionNumberCashierGame newInstance() {
		return instance = new AdditionNumberCashierGame();
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
