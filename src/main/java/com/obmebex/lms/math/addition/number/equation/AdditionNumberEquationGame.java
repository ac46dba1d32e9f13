package com.obmebex.lms.math.addition.number.equation;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionNumberEquationGame extends BaseMathGame<AdditionNumberEquationWorld, AdditionNumberEquationAsset> {

	private static AdditionNumberEquationGame instance;

	/**
	 * Created on first use; later calls return the same game.
	 */
	static public AdditionNumberEquationGame getInstance() {
		if (instance == null) {
			instance = new AdditionNumberEquationGame();
		}

		return instance;
	}

	/**
	 * Replaces the shared instance, so later getInstance calls return this new game.
	 */
	static public AdditionNumberEquationGame newInstance() {
		instance = new AdditionNumberEquationGame();

		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
