/*
 * Asset type for the cashier addition activity; its only behavior is passing the game on to the
 * base math asset constructor.
 */
package com.obmebex.lms.math.addition.number.cashier;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class AdditionNumberCashierAsset extends BaseMathAsset {

	public AdditionNumberCashierAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
