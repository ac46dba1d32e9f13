/*
 * Asset class for the piano game that adds nothing to BaseMathAsset and only passes the game to
 * it.
 */
package com.obmebex.lms.math.pattern.sequence.piano;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternSequencePianoAsset extends BaseMathAsset {

    public PatternSequencePianoAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
