/*
 * Asset holder for the number-rule addition game; it adds nothing of its own and passes the game
 * to the shared math asset base.
 */
package com.obmebex.lms.math.addition.number.rule;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionNumberRuleAsset extends BaseMathAsset {

	public AdditionNumberRuleAsset(JadeGame<?,?> game) {
		super(game);
	}

}
