/*
 * Keeps one shared game object for the book activity: getInstance creates it on first use,
 * newInstance always replaces it, and getType reports the activity key AssetInfo.TYPE.
 */
package com.obmebex.lms.math.number.represent.book;

import com.obmebex.lms.math.BaseMathGame;

public class NumberRepresentBookGame extends BaseMathGame<NumberRepresentBookWorld, NumberRepresentBookAsset> {

	private static NumberRepresentBookGame instance = null;
	
	public static NumberRepresentBookGame getInstance() {
		if (instance == null) {
			instance = new NumberRepresentBookGame();
		}
		return instance;
	}
	
	public static NumberRepresentBookGame newInstance() {
		instance = new NumberRepresentBookGame();
		return instance;
	}
	
	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}
}
