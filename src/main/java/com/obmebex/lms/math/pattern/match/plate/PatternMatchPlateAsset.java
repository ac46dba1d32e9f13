/*
 * Gives the plate game an asset holder that adds nothing to BaseMathAsset beyond passing the game
 * in.
 */
package com.obmebex.lms.math.pattern.match.plate;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternMatchPlateAsset extends BaseMathAsset {

    public PatternMatchPlateAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
