/*
 * Asset holder for the domino puzzle; the constructor only passes the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.sequence.domino;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternSequenceDominoAsset extends BaseMathAsset {

    public PatternSequenceDominoAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
