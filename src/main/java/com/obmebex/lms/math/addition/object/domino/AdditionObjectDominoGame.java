/*
 * Singleton entry point for the domino exercise. getInstance lazily builds one game, newInstance
 * always replaces it, and getType ties the game to AssetInfo.TYPE.
 */
package com.obmebex.lms.math.addition.object.domino;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionObjectDominoGame extends BaseMathGame<AdditionObjectDominoWorld, AdditionObjectDominoAsset> {

	private static AdditionObjectDominoGame instance;

	public static AdditionObjectDominoGame getInstance() {
		if (instance == null) {
			instance = new AdditionObjectDominoGame();
		}

		return instance;
	}

	public static AdditionObjectDominoGame newInstance() {
		instance = new AdditionObjectDominoGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
