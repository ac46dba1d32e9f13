/*
 * Asset holder for the line-puzzle round; all loading comes from BaseMathAsset.
 */
package com.obmebex.lms.math.pattern.puzzle.line;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternPuzzleLineAsset extends BaseMathAsset {

    public PatternPuzzleLineAsset(JadeGame<?, ?> game) {
        super(game);
    }

}
