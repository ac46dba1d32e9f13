/*
 * Gives the animal game an asset holder that only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.next.animal;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternNextAnimalAsset extends BaseMathAsset {

	public PatternNextAnimalAsset(JadeGame<?, ?> game) {
		super(game);
	}

}
