/*
 * Asset holder for this activity that adds nothing to BaseMathAsset beyond passing the game on.
 */
package com.obmebex.lms.math.pattern.next.doll;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternNextDollAsset extends BaseMathAsset {

    public PatternNextDollAsset(JadeGame<?, ?> game) {

        super(game);
    }
}
