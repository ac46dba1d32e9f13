/*
 * Asset holder for the puzzle scene that only forwards the game to BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.puzzle.map3;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternPuzzleMap3Asset extends BaseMathAsset {

    public PatternPuzzleMap3Asset(JadeGame<?, ?> game) {
        super(game);
    }

}
