/*
 * Ties this game's world and asset types to the shared math game base, reports the AssetInfo type
 * key, and keeps one static instance.
 */
package com.obmebex.lms.math.addition.number.rule;

import com.obmebex.lms.math.BaseMathGame;

public class AdditionNumberRuleGame extends BaseMathGame<AdditionNumberRuleWorld, AdditionNumberRuleAsset> {

	private static AdditionNumberRuleGame instance;

	public static AdditionNumberRuleGame getInstance() {
		if (instance == null) {
			instance = new AdditionNumberRuleGame();
		}
		return instance;
	}

	/**
	 * Unlike getInstance, this always replaces the stored game, so later lookups, including each
	 * block's world lookup, see the new one.
	 */
	public static AdditionNumberRuleGame newInstance() {
		instance = new AdditionNumberRuleGame();
		return instance;
	}

	@Override
	public String getType() {
		return AssetInfo.TYPE;
	}

}
